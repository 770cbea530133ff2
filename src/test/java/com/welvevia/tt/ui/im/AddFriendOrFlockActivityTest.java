/*
 * Tests finding a user by TT number from the Messages tab's add screen and adding them as a
 * friend. start() logs in and opens the add screen through the Screens helpers. searchUser types a
 * number, searches and follows the recorded intent to the profile screen. friends() reads the
 * friend list, expanding its first group when needed. The tests cover a direct add, a verification
 * request found by the other account at its next login, a request accepted at once and answered
 * with a system message, refusals and bad input, and searching the own number. closeAll in
 * tearDown ends every screen, and one test also calls it before logging in as a second account.
 */
package com.welvevia.tt.ui.im;

import static com.welvevia.tt.Session.toast;
import static com.welvevia.tt.ui.im.Screens.addScreen;
import static com.welvevia.tt.ui.im.Screens.closeAll;
import static com.welvevia.tt.ui.im.Screens.messagesTab;
import static com.welvevia.tt.ui.im.Screens.next;
import static com.welvevia.tt.ui.im.Screens.systemMessages;
import static com.welvevia.tt.ui.im.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.Wait;
import com.welvevia.tt.ui.activity.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Finding a user by TT number and adding them as a friend, from the Messages tab's add button. */
@RunWith(RobolectricTestRunner.class)
public class AddFriendOrFlockActivityTest {

	/**
	 * Both fields are set by start(), which each test must call before using any helper.
	 */
	MainActivity main;
	AddFriendOrFlockActivity add;

	@After
	public void tearDown() {
		closeAll();
	}

	void start(String account, String password) {
		main = messagesTab(account, password);
		add = addScreen(main);
	}

	/** Types a TT number, searches, and opens the profile found. */
	ImMemberInfoActivity searchUser(String number) {
		((TextView) add.findViewById(R.id.edt_addfriend)).setText(number);
		add.findViewById(R.id.addfriend_search).performClick();
		// peekNextStartedActivity does not consume the intent, so next() can still take it
		// afterwards.
		Wait.until("the profile", () -> shadowOf(add).peekNextStartedActivity() != null);
		ImMemberInfoActivity info = next(add, ImMemberInfoActivity.class);
		// The name stays empty until the profile details have loaded, so its first text is polled.
		Wait.until("the profile details", () -> !texts(info.findViewById(R.id.fragment_im_member_info_name)).get(0).isEmpty());
		return info;
	}

	List<String> friends(MainActivity main) {
		// tip_text_view_1 switches the tab to the friend list.
		main.findViewById(R.id.tip_text_view_1).performClick();
		ExpandableListView list = (ExpandableListView) main.findViewById(R.id.fragment_im_list_root_expand_list);
		Wait.settle();
		// Clicking a group header toggles it, so the click is made only when group 0 is collapsed;
		// a second click would close it again.
		if (!list.isGroupExpanded(0)) {
			list.getChildAt(0).performClick();
			Wait.settle();
		}
		// The texts include group headers as well as friends.
		return texts(list);
	}

	@Test
	public void searchingAUserByNumberOpensTheirProfileAndAddsThem() {
		start("tt1003", "abc123");
		ImMemberInfoActivity info = searchUser("88002");
		// Expected in order: title, name, number and mood line.
		assertEquals(List.of("TA的主页", "夜莺", "88002", "每晚八点不见不散"), List.of(
				texts(info.findViewById(R.id.activity_title_textview)).get(0),
				texts(info.findViewById(R.id.fragment_im_member_info_name)).get(0),
				texts(info.findViewById(R.id.fragment_im_member_info_id)).get(0),
				texts(info.findViewById(R.id.fragment_im_member_info_mood)).get(0)));
		info.findViewById(R.id.fragment_im_member_info_button).performClick();
		Wait.until("the friend added", () -> "恭喜！添加好友成功".equals(toast()));
		// A successful add closes the profile screen.
		assertTrue(info.isFinishing());
		// friends() is called again on each poll, because the list refreshes after the add.
		Wait.until("the new friend in the list", () -> friends(main).contains("夜莺"));
	}

	@Test
	public void aUserWhoVerifiesFindsTheRequestAtTheNextLogin() {
		start("tt1003", "abc123");
		// 88006 asks for verification, so adding opens an input dialog instead of adding at once.
		ImMemberInfoActivity info = searchUser("88006");
		info.findViewById(R.id.fragment_im_member_info_button).performClick();
		Wait.until("the verify dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		((TextView) dialog.findViewById(R.id.ly_dialog_input_edittext)).setText("我是阿杰");
		dialog.findViewById(R.id.ly_dialog_input_ok).performClick();
		Wait.settle();
		assertTrue(!dialog.isShowing());
		// Every screen must end before another account logs in.
		closeAll();

		// 路人甲 logs in: the request waits among the system messages and is accepted
		main = Screens.messagesTabAgain("tt1006", "666666");
		SystemMsgListActivity list = systemMessages(main);
		View row = ((ListView) list.findViewById(R.id.ly_activity_system_msg_list_listview)).getChildAt(0);
		// The first system message row must show the requester, the message and the accept button;
		// the row's texts appear in the failure message.
		assertTrue(texts(row).toString(), texts(row).containsAll(List.of("阿杰", "我是阿杰", "同意")));
	}

	@Test
	public void aUserWhoVerifiesAndAcceptsAtOnceAnswersWithASystemMessage() {
		start("tt1006", "666666");
		// The other direction: tt1006 adds 88003, who verifies and accepts at once.
		ImMemberInfoActivity info = searchUser("88003");
		info.findViewById(R.id.fragment_im_member_info_button).performClick();
		Wait.until("the verify dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		// Confirms without typing a message.
		ShadowDialog.getLatestDialog().findViewById(R.id.ly_dialog_input_ok).performClick();
		Wait.until("the new friend in the list", () -> friends(main).contains("阿杰"));
		main.findViewById(R.id.tip_text_view_2).performClick();
		Wait.settle();
		ListView contacts = (ListView) main.findViewById(R.id.contacter_list);
		// The acceptance shows up as the first row of the recent contacts tab.
		assertTrue(texts(contacts.getChildAt(0)).contains("好友申请:阿杰,同意了您的好友申请 "));
	}

	@Test
	public void aUserWhoRefusesEveryoneOrIsAFriendCannotBeAdded() {
		start("tt1003", "abc123");
		ImMemberInfoActivity info = searchUser("88004");
		info.findViewById(R.id.fragment_im_member_info_button).performClick();
		// 88004 refuses everyone, so the server answers with a refusal toast.
		Wait.until("the refusal", () -> "对方不允许任何人添加为好友。".equals(toast()));

		ImMemberInfoActivity friend = searchUser("88001");
		// 88001 is already a friend, so the add button is GONE, not only disabled.
		assertEquals(View.GONE, friend.findViewById(R.id.fragment_im_member_info_button).getVisibility());

		((TextView) add.findViewById(R.id.edt_addfriend)).setText("99999");
		add.findViewById(R.id.addfriend_search).performClick();
		// An unknown number is sent to the server, which answers that no such user exists.
		Wait.until("no such user", () -> "该用户不存在".equals(toast()));

		((TextView) add.findViewById(R.id.edt_addfriend)).setText("12345678901");
		add.findViewById(R.id.addfriend_search).performClick();
		// Eleven digits are rejected locally: the toast is checked at once, with no wait.
		assertEquals("请输入TT号.", toast());
	}

	@Test
	public void searchingTheOwnNumberShowsTheOwnProfileEvenAfterComingBack() {
		start("tt1003", "abc123");
		// 88003 is tt1003's own number, so the own profile title is shown.
		ImMemberInfoActivity info = searchUser("88003");
		assertEquals(List.of("我的主页", "阿杰", "88003"), List.of(
				texts(info.findViewById(R.id.activity_title_textview)).get(0),
				texts(info.findViewById(R.id.fragment_im_member_info_name)).get(0),
				texts(info.findViewById(R.id.fragment_im_member_info_id)).get(0)));
		// A pause and resume must not replace the own-profile title.
		Screens.controller(info).pause().resume();
		Wait.settle();
		assertEquals("我的主页", texts(info.findViewById(R.id.activity_title_textview)).get(0));
	}
}
