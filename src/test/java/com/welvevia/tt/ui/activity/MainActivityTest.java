/*
 * Exercises the main screen in a guest session: tab switching, server pushes fed in through
 * JniHelper, network broadcasts and the back key. Pushes enter the receive path as bytes, and
 * their effects are awaited with Wait.until rather than asserted at once. The exit test replaces
 * the JVM's security manager for one back press and restores it in a finally block.
 */
package com.welvevia.tt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;
import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.parser.JniHelper;
import com.welvevia.tt.ui.manager.ImUserManager;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import com.welvevia.tt.Session;
import com.welvevia.tt.Wait;
import java.security.Permission;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The main screen: its three tabs, the kick and network dialogs, and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void setUp() {
		Session.start();
		Session.guest();
	}

	@Test
	public void theTabsSwitchBetweenLiveMessagesAndMe() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
		// Paired by index with shown: rl_message shows fragment 1, rl_me fragment 2 and rl_live
		// fragment 0. After each tap, exactly that one of the three fragments must be visible.
		int[] tabs = { R.id.rl_message, R.id.rl_me, R.id.rl_live };
		int[] shown = { 1, 2, 0 };
		for (int i = 0; i < tabs.length; i++) {
			activity.findViewById(tabs[i]).performClick();
			// Lets queued work run before any fragment's visibility is read.
			Wait.settle();
			for (int f = 0; f < 3; f++) {
				assertEquals(f == shown[i], activity.mFragmentList.get(f).isVisible());
			}
		}
	}

	/** Delivers a push as the native library does with what the server sends. */
	static void push(String json) throws Exception {
		// An anonymous subclass whose instance initializer calls recvCmdFromCppToJava, so a test
		// can hand the receive path a payload.
		new JniHelper() {
			{
				// The JSON is encoded as GB2312 bytes. getBytes declares
				// UnsupportedEncodingException, which is why the helper throws Exception.
				recvCmdFromCppToJava(json.getBytes("GB2312"));
			}
		};
	}

	@Test
	public void kickedByAnotherClientOffersToLogInAgain() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
		int guestId = ImUserManager.getInstance().getUserId();
		// A {101,6} push with Retcode 0 and empty Data is what raises the kick dialog.
		push("{\"MajorCmd\":101,\"MinorCmd\":6,\"UserParam\":\"\",\"Retcode\":0,\"Data\":{}}");
		Wait.until("the kick dialog", () -> activity.mkickByOhterClientDialog.isShowing());
		assertEquals("是否重新登录，并将其他端退出？",
				((TextView) activity.mkickByOhterClientDialog.findViewById(R.id.tv_message)).getText().toString());
		// btn_right accepts the re-login. The dialog closes at once, while the login itself is
		// awaited below through the guest id changing.
		activity.mkickByOhterClientDialog.findViewById(R.id.btn_right).performClick();
		assertFalse(activity.mkickByOhterClientDialog.isShowing());
		// Logged in again: a guest comes back as a new guest.
		Wait.until("the new login", () -> ImUserManager.getInstance().getUserId() != guestId);
	}

	@Test
	public void aNetworkChangeLogsInAgainAndNoNetworkShowsTheDialog() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().visible();
		int userId = ImUserManager.getInstance().getUserId();
		// Zeroing the user id means the wait below can pass only after a re-login has set it back
		// to the original value.
		ImUserManager.getInstance().getMainChar().userId = 0;
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.welvevia.tt.action.NET_CHANGE"));
		// The server answers the re-login with the login pushes again.
		Wait.until("the re-login", () -> ImUserManager.getInstance().getUserId() == userId);
		ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, the next resume finds no network. Pausing and resuming
		// makes the activity check again.
		shadowOf(net).setActiveNetworkInfo(null);
		main.pause().resume();
		Wait.until("the network dialog", () -> main.get().mNetErrorDialog.isShowing());
	}

	/**
	 * A dedicated subclass, so the catch below takes only the exit trap and any other
	 * SecurityException still fails the test.
	 */
	static class ExitCaught extends SecurityException {
	}

	@Test
	public void backTwiceLeavesTheApp() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
		activity.onBackPressed();
		// The first back press only warns with a toast and leaves the activity running.
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		SecurityManager before = System.getSecurityManager();
		// checkPermission allows everything, so only checkExit reacts. It throws instead of
		// letting the second back press end the JVM, and the finally puts the previous manager
		// back for later tests.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new ExitCaught();
			}
		});
		boolean exited = false;
		try {
			activity.onBackPressed();
		} catch (ExitCaught e) {
			exited = true;
		} finally {
			System.setSecurityManager(before);
		}
		assertTrue(exited);
		assertTrue(activity.isFinishing());
	}
}
