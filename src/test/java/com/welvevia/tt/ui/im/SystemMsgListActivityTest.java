/*
 * Checks the system message list that account tt1001 sees. In each test, setUp starts a fresh
 * session, opens the Messages tab and then the system message list through the first row of
 * contacter_list, and tearDown destroys every screen opened through Screens. Rows are found by
 * their text and answered with their accept button. Each test then checks the answered row, and
 * after going back, the main screen's friend list, flock list or recent contacts row, or the
 * posted notification. Lists that fill later are polled with Wait.until rather than asserted once.
 */
package com.welvevia.tt.ui.im;

import static com.welvevia.tt.ui.im.Screens.closeAll;
import static com.welvevia.tt.ui.im.Screens.messagesTab;
import static com.welvevia.tt.ui.im.Screens.systemMessages;
import static com.welvevia.tt.ui.im.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.welvevia.tt.R;
import com.welvevia.tt.Wait;
import com.welvevia.tt.ui.activity.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The system messages of tt1001: a friend request, a flock invite and a join request wait at login. */
@RunWith(RobolectricTestRunner.class)
public class SystemMsgListActivityTest {

	MainActivity main;
	SystemMsgListActivity list;

	@Before
	public void setUp() {
		// messagesTab starts a new Session before the login, so an answer given in one test does
		// not carry over to the next.
		main = messagesTab("tt1001", "123456");
		list = systemMessages(main);
	}

	@After
	public void tearDown() {
		// Without this, the screens of one test would stay registered with the app's singletons
		// during the next test.
		closeAll();
	}

	/** The row of the system message list that shows this text. */
	View row(String text) {
		ListView rows = (ListView) list.findViewById(R.id.ly_activity_system_msg_list_listview);
		// Only the rows now laid out are searched, so a row scrolled out of the list's window is
		// not found; i indexes child views, not adapter positions.
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (texts(rows.getChildAt(i)).contains(text)) {
				return rows.getChildAt(i);
			}
		}
		// The message lists every shown text in the list, so a failure shows what was there
		// instead.
		throw new AssertionError(text + " not in " + texts(rows));
	}

	@Test
	public void acceptingAFriendRequestMakesThemAFriend() {
		View request = row("你好，加个好友吧");
		// Before any answer, the row shows the sender and both the accept and refuse buttons.
		assertTrue(texts(request).containsAll(List.of("路人甲", "同意", "拒绝")));
		request.findViewById(R.id.acceptBtn).performClick();
		Wait.settle();
		// The row is looked up again by its text, so the check does not rely on the old view
		// object still being the row.
		assertTrue(texts(row("你好，加个好友吧")).contains("已同意"));

		list.findViewById(R.id.activity_title_back_button).performClick();
		main.findViewById(R.id.tip_text_view_1).performClick();
		ExpandableListView friends = (ExpandableListView) main.findViewById(R.id.fragment_im_list_root_expand_list);
		// The first row of the friend list is clicked before polling for the new friend's name
		// among its laid-out rows.
		friends.getChildAt(0).performClick();
		Wait.until("the new friend", () -> texts(friends).contains("路人甲"));
	}

	@Test
	public void acceptingAFlockInviteJoinsTheFlock() {
		row("唱歌交流群").findViewById(R.id.acceptBtn).performClick();
		Wait.settle();
		// Each row's answer is checked right after it settles, before leaving the list.
		assertTrue(texts(row("唱歌交流群")).contains("已同意"));

		list.findViewById(R.id.activity_title_back_button).performClick();
		main.findViewById(R.id.tip_text_view_3).performClick();
		ListView flocks = (ListView) main.findViewById(R.id.fragment_im_group_list_listview);
		Wait.until("the joined flock", () -> texts(flocks).contains("唱歌交流群"));
	}

	@Test
	public void allowingAJoinRequestShowsItAnswered() {
		row("路人甲,申请加入群(想加入群)").findViewById(R.id.acceptBtn).performClick();
		Wait.settle();
		assertTrue(texts(row("路人甲,申请加入群(想加入群)")).contains("已同意"));
		list.findViewById(R.id.activity_title_back_button).performClick();
		Wait.settle();
		// the system row of the recent contacts shows the newest notice with its answer, once
		ListView contacts = (ListView) main.findViewById(R.id.contacter_list);
		List<String> first = texts(contacts.getChildAt(0));
		// The last text of the first recent-contacts row must be the newest notice followed by its
		// answer, exactly once.
		assertEquals("群系统消息:路人甲,申请加入群(想加入群) 已同意", first.get(first.size() - 1));
		// the notices waiting at login were notified
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification posted under 1002 carries the notice prefixed with 系统消息:.
		assertEquals("系统消息:群系统消息:路人甲,申请加入群(想加入群)", shadowOf(nm).getNotification(1002).tickerText);
		// seen again and back on the main screen, the answer still shows once
		Screens.close(list);
		systemMessages(main).findViewById(R.id.activity_title_back_button).performClick();
		// Pausing and resuming the main screen repeats its return to the foreground, and the
		// answer must still not be doubled.
		Screens.controller(main).pause().resume();
		Wait.settle();
		first = texts(contacts.getChildAt(0));
		assertEquals("群系统消息:路人甲,申请加入群(想加入群) 已同意", first.get(first.size() - 1));
	}

	@Test
	public void aClosedListIsNoLongerToldOfNewMessages() {
		Screens.close(list);
		// Destroying the list must clear the manager's listener field.
		assertNull(SystemMsgManager.getInstance().msgListener);
	}
}
