/*
 * Runs the Messages tab of the main screen as tt1001, opened in setUp and closed in tearDown. The
 * helpers open the chat with the first friend, send a text, leave a chat, pull a chat list down,
 * and read recent contacts rows as lists of shown texts. The tests check the friend groups and
 * their online counts, echoed answers, separation between accounts and reload from the database,
 * the unread badge and notification, a flock chat, and chat history paging. Chats are opened
 * through the intent the main screen records, and each one must finish loading its history before
 * use.
 */
package com.welvevia.tt.ui.im;

import static com.welvevia.tt.ui.im.Screens.close;
import static com.welvevia.tt.ui.im.Screens.closeAll;
import static com.welvevia.tt.ui.im.Screens.messagesTab;
import static com.welvevia.tt.ui.im.Screens.next;
import static com.welvevia.tt.ui.im.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welvevia.tt.R;
import com.welvevia.tt.bean.entity.im.ChatMsgInfo;
import com.welvevia.tt.Wait;
import com.welvevia.tt.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Messages tab of the main screen as tt1001 sees it: friends, recent contacts, flocks and their chats. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {

	/**
	 * Replaced when a test logs in again through messagesTabAgain, so helpers always act on the
	 * current main screen.
	 */
	MainActivity main;

	@Before
	public void setUp() {
		main = messagesTab("tt1001", "123456");
	}

	@After
	public void tearDown() {
		closeAll();
	}

	/** The chat the activity started last, once it has loaded its history. */
	static ImChatActivity chat(Activity from) {
		ImChatActivity chat = next(from, ImChatActivity.class);
		// Polled until historyPages is above 1, which the tests treat as the history having
		// loaded.
		Wait.until("the chat history", () -> chat.historyPages > 1);
		return chat;
	}

	/** Opens the chat with 夜莺, the first friend of the first group. */
	ImChatActivity chatWithFriend() {
		ExpandableListView friends = (ExpandableListView) main.findViewById(R.id.fragment_im_list_root_expand_list);
		if (!friends.isGroupExpanded(0)) {
			friends.getChildAt(0).performClick();
			Wait.settle();
		}
		// Flat position 1 is the first child under the expanded group 0, since position 0 is the
		// group header.
		friends.performItemClick(friends.getChildAt(1), 1, 0);
		return chat(main);
	}

	/** The back button of the chat, then the screen goes away. */
	static void leave(ImChatActivity chat) {
		chat.findViewById(R.id.btn_title_left).performClick();
		// The back button must finish the chat before close() disposes of it.
		assertTrue(chat.isFinishing());
		close(chat);
	}

	static void send(Activity chat, String text) {
		((TextView) chat.findViewById(R.id.input_edit)).setText(text);
		chat.findViewById(R.id.send_button).performClick();
	}

	/** The user scrolls the list to its top and pulls it down. */
	static void pullDown(PullToRefreshListView pull) {
		// The list is moved to its top and settled first, because the pull gesture starts from the
		// top of the list.
		pull.getRefreshableView().setSelection(0);
		Wait.settle();
		// Builds a drag by hand: DOWN at y 50, then MOVE events through 70, 80, 90, 300 and 900
		// one millisecond apart, all at x 100.
		long t = SystemClock.uptimeMillis();
		int[] ys = { 50, 70, 80, 90, 300, 900 };
		for (int i = 0; i < ys.length; i++) {
			pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, ys[i], 0));
		}
		// Releasing at y 900 completes the pull.
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + ys.length, MotionEvent.ACTION_UP, 100, 900, 0));
	}

	/** The messages of the chat's list, oldest first. */
	static List<String> shown(ImChatActivity chat) {
		List<String> out = new ArrayList<String>();
		// Reads the adapter rather than the views, so messages that are not laid out are counted
		// too.
		for (int i = 0; i < chat.chatAdapter.getCount(); i++) {
			out.add(((ChatMsgInfo) chat.chatAdapter.getItem(i)).getMessage());
		}
		return out;
	}

	/** The rows of the recent contacts tab, each as its shown texts. */
	List<List<String>> recentContacts() {
		// tip_text_view_2 switches to the recent contacts tab.
		main.findViewById(R.id.tip_text_view_2).performClick();
		Wait.settle();
		ListView list = (ListView) main.findViewById(R.id.contacter_list);
		List<List<String>> rows = new ArrayList<List<String>>();
		// Only laid-out rows are read.
		for (int i = 0; i < list.getChildCount(); i++) {
			rows.add(texts(list.getChildAt(i)));
		}
		return rows;
	}

	/** The last message a recent contacts row shows. */
	static String lastText(List<String> row) {
		// The last shown text of a row is its latest message; an empty row would throw.
		return row.get(row.size() - 1);
	}

	/** The recent contacts row showing this name. */
	List<String> contactRow(String name) {
		for (List<String> row : recentContacts()) {
			if (row.contains(name)) {
				return row;
			}
		}
		// The failure message reads the tab again, listing the rows at the moment of failing.
		throw new AssertionError(name + " not in " + recentContacts());
	}

	@Test
	public void theFriendListShowsTheGroupsWithOnlineStates() {
		ExpandableListView friends = (ExpandableListView) main.findViewById(R.id.fragment_im_list_root_expand_list);
		// Collapsed, each group shows its name and online/total count.
		assertEquals(Arrays.asList("我的好友", "1/2", "同事", "1/1"), texts(friends));
		friends.getChildAt(0).performClick();
		Wait.settle();
		// online friends first
		assertEquals(Arrays.asList("我的好友", "1/2", "夜莺", "每晚八点不见不散", "阿杰", "潜水中", "同事", "1/1"),
				texts(friends));
	}

	@Test
	public void aMessageToAFriendIsAnsweredInTheChatAndListedInRecentContacts() {
		ImChatActivity chat = chatWithFriend();
		assertEquals("夜莺", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
		send(chat, "你好");
		Wait.until("the friend's answer", () -> texts(chat).contains("收到你的消息：你好"));
		List<String> shown = texts(chat);
		// The sent text must come before the answer in the chat.
		assertTrue(shown.toString(), shown.indexOf("你好") < shown.indexOf("收到你的消息：你好"));
		// Sending clears the input field.
		assertEquals("", ((TextView) chat.findViewById(R.id.input_edit)).getText().toString());

		assertTrue(lastText(contactRow("夜莺")).endsWith("你好"));
	}

	@Test
	public void anotherAccountSeesNoneOfThisAndTheContactsComeBackFromTheDatabase() {
		ImChatActivity chat = chatWithFriend();
		send(chat, "明天见");
		leave(chat);
		// After leaving, the answer arrives unread, so the row also shows the count 1.
		Wait.until("the unread answer", () -> recentContacts().stream().anyMatch(row -> row.contains("夜莺") && row.contains("1")));
		closeAll();
		main = Screens.messagesTabAgain("tt1002", "654321");
		// Another account's recent contacts must be empty and its badge INVISIBLE.
		Wait.until("another account's contacts", () -> recentContacts().isEmpty());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.tt_im_unread_count).getVisibility());
		closeAll();
		main = Screens.messagesTabAgain("tt1001", "123456");
		// Logging back in as tt1001 must restore the row, with its last message, from the
		// database.
		Wait.until("the contact from the database", () -> recentContacts().stream()
				.anyMatch(row -> row.contains("夜莺") && lastText(row).endsWith("明天见")));
	}

	@Test
	public void anAnswerAfterLeavingTheChatIsUnreadWithANotification() {
		ImChatActivity chat = chatWithFriend();
		// The badge before sending; it must parse as an int for the check below.
		String badge = ((TextView) main.findViewById(R.id.tt_im_unread_count)).getText().toString();
		send(chat, "在吗");
		leave(chat);
		Wait.until("the unread answer", () -> !badge.equals(
				((TextView) main.findViewById(R.id.tt_im_unread_count)).getText().toString()));
		// One unread answer raises the badge by exactly one: for example 3 becomes 4.
		assertEquals(String.valueOf(Integer.parseInt(badge) + 1),
				((TextView) main.findViewById(R.id.tt_im_unread_count)).getText().toString());
		assertTrue(contactRow("夜莺").toString(), contactRow("夜莺").contains("1"));
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification is looked up under id 1001; its ticker joins sender and answer with a
		// colon.
		Notification n = shadowOf(nm).getNotification(1001);
		assertEquals("夜莺:收到你的消息：在吗", n.tickerText);
	}

	@Test
	public void aFlockMessageIsAnsweredInTheFlock() {
		main.findViewById(R.id.tip_text_view_3).performClick();
		ListView flocks = (ListView) main.findViewById(R.id.fragment_im_group_list_listview);
		Wait.until("the flock list", () -> texts(flocks).contains("夜莺粉丝群"));
		// Flock names alternate with their numbers.
		assertEquals(Arrays.asList("夜莺粉丝群", "5001", "私人小群", "5003"), texts(flocks));
		flocks.performItemClick(flocks.getChildAt(0), 0, 0);
		ImChatActivity chat = chat(main);
		send(chat, "大家好");
		Wait.until("the flock's answer", () -> texts(chat).contains("唐小糖说得对：大家好"));
		assertTrue(texts(chat).contains("大家好"));
		assertTrue(lastText(contactRow("夜莺粉丝群")).endsWith("大家好"));
	}

	@Test
	public void theChatHistoryReloadsFromTheDatabaseAndPullingLoadsMore() {
		ImChatActivity first = chatWithFriend();
		// Each send waits for its answer, so the chat holds twelve messages in order: six sent,
		// six answered.
		for (int i = 1; i <= 6; i++) {
			String text = "第" + i + "条";
			send(first, text);
			Wait.until("answer " + i, () -> shown(first).contains("收到你的消息：" + text));
		}
		leave(first);

		ImChatActivity again = chatWithFriend();
		// the newest ten of the twelve
		assertEquals(10, shown(again).size());
		assertFalse(shown(again).contains("第1条"));
		pullDown(again.messageList);
		// Pulling down loads the two older messages, so the oldest, the first text, comes first.
		Wait.until("the older messages", () -> shown(again).size() == 12);
		assertEquals("第1条", shown(again).get(0));
	}
}
