/*
 * Tests the launcher screen from first start through to the main screen, each test starting on the
 * fresh state Session.start sets up. startUntilNext advances the main looper in 500 ms steps until
 * the start screen launches another activity, and returns that intent. The first test covers a
 * first start: welcome pages, a guest login, and entry through the last page's enter button. The
 * other two store key_version so that the welcome pages are skipped. One then expects an automatic
 * login with the saved token; the other saves a refused token and expects the login screen, whose
 * OK result goes on to the main screen.
 */
package com.welvevia.tt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ViewFlipper;
import com.welvevia.tt.bean.json.recv.AccountTokenRecv;
import com.welvevia.tt.db.ConfigDBInterface;
import com.welvevia.tt.ui.activity.LoginActivity;
import com.welvevia.tt.ui.activity.MainActivity;
import com.welvevia.tt.ui.manager.ImUserManager;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The launcher: welcome pages, automatic login, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void setUp() {
		Session.start();
	}

	/**
	 * Each check moves the looper clock forward 500 ms on top of Wait.until's own 20 ms, so
	 * delayed posts such as a fade come due quickly; the returned intent has already been taken
	 * from the shadow and can't be read again.
	 */
	static Intent startUntilNext(StartActivity activity) {
		Intent[] next = new Intent[1];
		Wait.until("the next screen", () -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			next[0] = shadowOf(activity).getNextStartedActivity();
			return next[0] != null;
		});
		return next[0];
	}

	@Test
	public void firstStartShowsTheWelcomePagesAndEntersTheMainScreenAsGuest() {
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().visible().get();
		// On a first start the flipper is on child 1; the second test expects child 0 once
		// key_version is stored.
		assertEquals(1, ((ViewFlipper) activity.findViewById(R.id.welcome_flipper)).getDisplayedChild());
		ViewPager pages = activity.findViewById(R.id.welcomelayout_ViewPager);
		assertEquals(3, pages.getAdapter().getCount());
		// The guest login and the fade end, yet the start waits for the enter button.
		Wait.until("the guest login", () -> ImUserManager.getInstance().getMainChar().isGuest);
		// Three seconds of looper time let any delayed step run, so the null check below shows
		// that nothing moves on without the button.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		// Index 2 is the last of the three pages counted above.
		pages.setCurrentItem(2, false);
		shadowOf(Looper.getMainLooper()).idle();
		// The last child is only the default; the loop then picks any child whose button is
		// VISIBLE, and if several are visible, the last one wins.
		View enter = pages.getChildAt(pages.getChildCount() - 1).findViewById(R.id.welcome_enter_btn);
		for (int i = 0; i < pages.getChildCount(); i++) {
			View button = pages.getChildAt(i).findViewById(R.id.welcome_enter_btn);
			if (button.getVisibility() == View.VISIBLE) {
				enter = button;
			}
		}
		enter.performClick();
		// startUntilNext takes the started intent, so the check reads it from the returned value.
		assertEquals(MainActivity.class.getName(), startUntilNext(activity).getComponent().getClassName());
		// The version is saved: the next start has no welcome pages.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getInt("key_version", -1) >= 0);
	}

	@Test
	public void aStartAfterAnAccountLoginLogsInWithTheSavedToken() {
		int userId = Session.login("tt1001", "123456");
		// Storing the largest int as key_version is what leads the test to expect the flipper on
		// child 0, the side without welcome pages.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("key_version", Integer.MAX_VALUE).commit();
		// Clearing the in-memory user id means the id checked at the end must come from a new
		// login with the saved token, not from the earlier session.
		ImUserManager.getInstance().getMainChar().userId = 0;
		// Unlike the first test, the activity is not made visible here.
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
		assertEquals(0, ((ViewFlipper) activity.findViewById(R.id.welcome_flipper)).getDisplayedChild());
		assertEquals(MainActivity.class.getName(), startUntilNext(activity).getComponent().getClassName());
		assertEquals(userId, ImUserManager.getInstance().getUserId());
	}

	@Test
	public void aRefusedLoginOpensTheLoginScreenWhoseResultFinishesTheStart() {
		// This record has the same user id and account as the real login but the token "stale",
		// and it overwrites the saved token that the automatic login will use.
		AccountTokenRecv stale = new AccountTokenRecv();
		stale.userID = Session.login("tt1001", "123456");
		stale.account = "tt1001";
		stale.token = "stale";
		ConfigDBInterface.instance().updateOneLoginAccount(stale);
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("key_version", Integer.MAX_VALUE).commit();
		ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
		// The first started activity is the login screen; its intent is kept because the result
		// must be delivered against it.
		Intent login = startUntilNext(start.get());
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// receiveResult hands RESULT_OK with no data to the start screen, as a finishing login
		// screen would; the next startUntilNext then finds the following start, since the login
		// intent was already taken.
		shadowOf(start.get()).receiveResult(login, android.app.Activity.RESULT_OK, null);
		assertEquals(MainActivity.class.getName(), startUntilNext(start.get()).getComponent().getClassName());
	}
}
