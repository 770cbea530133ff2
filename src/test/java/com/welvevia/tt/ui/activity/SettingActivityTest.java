/*
 * Tests the settings screen of a logged-in account and the screens its rows open: version and
 * update check, message notice switches, friend verify mode and clearing the cache. tapOpens
 * clicks a row, asserts which activity it started and builds that activity from the intent, so
 * each sub-screen is reached as a user would reach it. Toasts are read through Session.toast.
 * Server-side effects are checked by logging in again and reopening a screen.
 */
package com.welvevia.tt.ui.activity;

import static com.welvevia.tt.Session.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.welvevia.tt.R;
import com.welvevia.tt.Session;
import com.welvevia.tt.Wait;
import com.welvevia.tt.ui.app.StoragePaths;
import com.welvevia.tt.ui.manager.ImUserManager;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.ServerStandIn;

/** Settings: version, update check, message notice switches, friend verify mode {101,18}, clearing the cache. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	SettingActivity activity;

	@Before
	public void setUp() {
		Session.start();
		Session.login("tt1001", "123456");
		activity = Robolectric.buildActivity(SettingActivity.class).setup().visible().get();
	}

	/** Taps the row and starts the screen it opened. */
	<T extends Activity> T tapOpens(int row, Class<T> screen) {
		activity.findViewById(row).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		// The started intent must name the expected screen, which is then built, set up and made
		// visible.
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().visible().get();
	}

	@Test
	public void theVersionShowsAndTheUpdateCheckAnswersNoUpdate() {
		assertEquals("当前版本：1.0", ((TextView) activity.findViewById(R.id.setting_version)).getText().toString());
		activity.findViewById(R.id.setting_update_layout).performClick();
		// The checking toast appears right away, and the no-update answer is awaited.
		assertEquals("正在检查更新，请稍后", toast());
		Wait.until("the answer", () -> "已经是最新版本".equals(toast()));
	}

	/**
	 * shown lists the expected visibility of the notice, voice and moves icons, in that order.
	 */
	static void assertIcons(MsgNoticeActivity notice, int... shown) {
		int[] icons = { R.id.notice_icon, R.id.voice_icon, R.id.moves_icon };
		for (int i = 0; i < icons.length; i++) {
			assertEquals(shown[i], notice.findViewById(icons[i]).getVisibility());
		}
	}

	@Test
	public void theMessageNoticeSwitchesAreKept() {
		MsgNoticeActivity notice = tapOpens(R.id.setting_avatar_layout, MsgNoticeActivity.class);
		// By default only the notice icon shows. Tapping the notice and moves rows flips both.
		assertIcons(notice, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
		notice.findViewById(R.id.notice_row).performClick();
		notice.findViewById(R.id.moves_row).performClick();
		assertIcons(notice, View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
		// A freshly opened notice screen shows the same state, so the switches outlive the screen
		// that changed them.
		assertIcons(tapOpens(R.id.setting_avatar_layout, MsgNoticeActivity.class), View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
	}

	@Test
	public void theFriendVerifyModeIsSentAndComesBackInMyInfo() {
		// The row with id setting_clear_cache_layout opens FriendVerifyActivity. The verify icon
		// shows once my current mode has loaded.
		FriendVerifyActivity verify = tapOpens(R.id.setting_clear_cache_layout, FriendVerifyActivity.class);
		Wait.until("my mode", () -> verify.findViewById(R.id.friend_verify_icon).getVisibility() == View.VISIBLE);
		verify.findViewById(R.id.friend_deny_row).performClick();
		assertEquals(View.VISIBLE, verify.findViewById(R.id.friend_deny_icon).getVisibility());
		assertEquals(View.INVISIBLE, verify.findViewById(R.id.friend_verify_icon).getVisibility());
		// Lets the {101,18} request go out before the new login.
		Wait.settle();

		// Logging in again brings new info, whose mode should now be deny.
		Session.login("tt1001", "123456");
		FriendVerifyActivity again = tapOpens(R.id.setting_clear_cache_layout, FriendVerifyActivity.class);
		Wait.settle();
		assertEquals(View.VISIBLE, again.findViewById(R.id.friend_deny_icon).getVisibility());
		assertEquals(View.INVISIBLE, again.findViewById(R.id.friend_verify_icon).getVisibility());
	}

	@Test
	public void aRefusedInfoKeepsMyMode() {
		// The server forgets the session and refuses what follows.
		ServerStandIn.reset();
		FriendVerifyActivity verify = tapOpens(R.id.setting_clear_cache_layout, FriendVerifyActivity.class);
		Wait.settle();
		// actionStatus still reads 2 after the refused exchange. A tap still moves the icon on
		// screen.
		assertEquals(2, ImUserManager.getInstance().getMainChar().actionStatus);
		verify.findViewById(R.id.friend_deny_row).performClick();
		assertEquals(View.VISIBLE, verify.findViewById(R.id.friend_deny_icon).getVisibility());
	}

	/**
	 * Creates an empty file, making its folders first, and returns it.
	 */
	static File file(String path) throws Exception {
		File f = new File(path);
		f.getParentFile().mkdirs();
		new FileOutputStream(f).close();
		return f;
	}

	@Test
	public void clearingTheCacheDeletesTheAppsFilesOnlyWhenConfirmed() throws Exception {
		// One file each in the cache dir, the files dir, the head picture path, the root dir and
		// the faces dir.
		File[] files = { file(activity.getCacheDir() + "/c.tmp"), file(activity.getFilesDir() + "/f.tmp"),
				file(StoragePaths.headSelectPath), file(StoragePaths.rootDir + "jni.log"), file(StoragePaths.facesDir + "f.bmp") };
		activity.findViewById(R.id.setting_about_layout).performClick();
		PopupWindow ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertEquals("确认清楚缓存", ((TextView) ask.getContentView().findViewById(R.id.popup_title_view)).getText().toString());
		// Cancel closes the popup and leaves every file in place.
		ask.getContentView().findViewById(R.id.popup_cancel_button).performClick();
		assertFalse(ask.isShowing());
		for (File f : files) {
			assertTrue(f.exists());
		}

		activity.findViewById(R.id.setting_about_layout).performClick();
		// Confirming deletes all five files, while the faces folder itself is kept as a directory.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.popup_exit_button).performClick();
		for (File f : files) {
			assertFalse(f.getPath(), f.exists());
		}
		assertTrue(new File(StoragePaths.facesDir).isDirectory());
	}
}
