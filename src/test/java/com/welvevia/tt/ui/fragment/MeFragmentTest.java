/*
 * Checks the Me tab of MainActivity. openMeTab builds the activity, clicks the tab and settles.
 * Each test then signs in as a known account, a new account without a nickname, or a guest, before
 * opening the tab. Entry clicks are checked through the intent Robolectric records instead of
 * starting the next screen, and for a guest through the dialog shown in its place. The class
 * comment's number pairs name the server requests behind my info, the coins and the VIP state.
 */
package com.welvevia.tt.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.welvevia.tt.R;
import com.welvevia.tt.Session;
import com.welvevia.tt.Wait;
import com.welvevia.tt.ui.activity.AttentionActivity;
import com.welvevia.tt.ui.activity.LoginActivity;
import com.welvevia.tt.ui.activity.MainActivity;
import com.welvevia.tt.ui.activity.MeChannelActivity;
import com.welvevia.tt.ui.activity.MeGuildListActivity;
import com.welvevia.tt.ui.activity.MeInfoActivity;
import com.welvevia.tt.ui.activity.RegisterActivity;
import com.welvevia.tt.ui.activity.SettingActivity;
import com.welvevia.tt.ui.manager.ImUserManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import standin.server.ServerStandIn;

/** The Me tab: my info {101,0}, coins {103,39}, VIP state {105,2}, and its entries. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

	@Before
	public void setUp() {
		// Only the session is started here; each test logs in or becomes a guest itself, before
		// openMeTab, so the tab loads for that identity.
		Session.start();
	}

	MainActivity openMeTab() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
		activity.findViewById(R.id.rl_me).performClick();
		// Lets the tab's first requests and their replies run before the test reads the screen.
		Wait.settle();
		return activity;
	}

	static String text(Activity root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void theMeTabShowsMyNicknameCoinsAndVipAndItsEntriesOpenTheirScreens() {
		Session.login("tt1001", "123456");
		MainActivity activity = openMeTab();
		// Nickname and coins are filled in asynchronously, so both are polled; the coins label
		// carries a unit after the number.
		Wait.until("my info", () -> "唐小糖".equals(text(activity, R.id.fragment_me_nickname))
				&& "500币".equals(text(activity, R.id.fragment_me_coins)));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_me_vipicon).getVisibility());
		// This account's level is shown as two child views in the level container.
		assertEquals(2, ((ViewGroup) activity.findViewById(R.id.fragment_me_levelcontainer)).getChildCount());

		// entries, screens and types are parallel arrays: entry i must start screens[i] with extra
		// "type" equal to types[i]. Topic and star both open MeChannelActivity and differ only by
		// 3 and 4.
		int[] entries = { R.id.fragment_me_line, R.id.fragment_me_consultation, R.id.fragment_me_topic, R.id.fragment_me_star,
				R.id.fragment_me_creation, R.id.menu_item_vip };
		Class<?>[] screens = { AttentionActivity.class, MeGuildListActivity.class, MeChannelActivity.class,
				MeChannelActivity.class, SettingActivity.class, MeInfoActivity.class };
		int[] types = { 0, 0, 3, 4, 0, 0 };
		for (int i = 0; i < entries.length; i++) {
			activity.findViewById(entries[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each pass sees only the
			// intent from its own click.
			Intent next = shadowOf(activity).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			// Defaulting to 0 means an entry that sends no "type" extra still matches an expected
			// 0.
			assertEquals(types[i], next.getIntExtra("type", 0));
		}
	}

	@Test
	public void aFailedInfoReplyKeepsMyInfo() {
		Session.login("tt1001", "123456");
		MainActivity activity = openMeTab();
		Wait.until("my info", () -> "唐小糖".equals(text(activity, R.id.fragment_me_nickname)));
		// The server forgets the session and answers the next {101,0} with a failure.
		ServerStandIn.reset();
		// Switching to Live and back makes the Me tab ask for my info again.
		activity.findViewById(R.id.rl_live).performClick();
		activity.findViewById(R.id.rl_me).performClick();
		Wait.settle();
		// The failure must leave both the cached main character and the label as they were.
		assertEquals("唐小糖", ImUserManager.getInstance().getMainChar().nickName);
		assertEquals("唐小糖", text(activity, R.id.fragment_me_nickname));
	}

	@Test
	public void anAccountWithoutANicknameShowsItsShowId() {
		// A phone registration leaves the nickname empty.
		ServerStandIn.addAccount("13800000000", "abc12345");
		Session.login("13800000000", "abc12345");
		MainActivity activity = openMeTab();
		// With no nickname, the label falls back to the show id, 88007 here.
		Wait.until("my show id", () -> "88007".equals(text(activity, R.id.fragment_me_nickname)));
	}

	@Test
	public void aGuestIsAskedToRegisterOrLogInInsteadOfOpeningAnEntry() {
		// The guest's user id is returned so the expected name can be built as the guest prefix
		// plus that id.
		int userId = Session.guest();
		MainActivity activity = openMeTab();
		Wait.until("the guest's name", () -> ("游客" + userId).equals(text(activity, R.id.fragment_me_nickname)));
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.fragment_me_vipicon).getVisibility());

		activity.findViewById(R.id.fragment_me_topic).performClick();
		// Null means no screen was started: a guest gets a dialog instead.
		assertNull(shadowOf(activity).getNextStartedActivity());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		Button register = dialog.findViewById(R.id.btn_first);
		assertEquals("注册", register.getText().toString());
		assertEquals("登录", ((Button) dialog.findViewById(R.id.btn_second)).getText().toString());
		// The first button starts RegisterActivity and must also dismiss the dialog.
		register.performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
		assertFalse(dialog.isShowing());

		activity.findViewById(R.id.fragment_me_line).performClick();
		((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btn_second)).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
