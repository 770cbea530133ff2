/*
 * Tests finding a flock by number on the add screen, joining it and leaving it. start() logs in
 * and opens the add screen. searchFlock types a number and follows the recorded intent to
 * ImFlockInfoActivity. flocks() switches to the flock tab and waits until the named flock is
 * present or absent as asked. The tests cover a direct join, leaving after a confirm dialog,
 * refusal, a full flock, an unknown number, bad input, a missing main character, and a join
 * request the owner approves. closeAll in tearDown ends every screen.
 */
package com.welvevia.tt.ui.im;

import static com.welvevia.tt.Session.toast;
import static com.welvevia.tt.ui.im.Screens.addScreen;
import static com.welvevia.tt.ui.im.Screens.closeAll;
import static com.welvevia.tt.ui.im.Screens.messagesTab;
import static com.welvevia.tt.ui.im.Screens.next;
import static com.welvevia.tt.ui.im.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.Wait;
import com.welvevia.tt.ui.activity.MainActivity;
import com.welvevia.tt.ui.manager.ImUserManager;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Finding a flock by number, joining it and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class ImFlockInfoActivityTest {

	/**
	 * Set by start(); every helper reads them, so start must run first.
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

	/** Types a flock number, searches, and opens the flock found. */
	ImFlockInfoActivity searchFlock(String number) {
		((TextView) add.findViewById(R.id.edt_addflock)).setText(number);
		add.findViewById(R.id.addFlock_search).performClick();
		// Peeking leaves the intent in place for next() to take.
		Wait.until("the flock", () -> shadowOf(add).peekNextStartedActivity() != null);
		return next(add, ImFlockInfoActivity.class);
	}

	/** The flock tab, once it shows (or no longer shows) this flock. */
	List<String> flocks(String name, boolean shown) {
		main.findViewById(R.id.tip_text_view_3).performClick();
		ListView list = (ListView) main.findViewById(R.id.fragment_im_group_list_listview);
		// The wait ends only when presence matches shown, so one helper serves both to check a
		// precondition and to wait for the result.
		Wait.until("the flock list", () -> texts(list).contains(name) == shown);
		return texts(list);
	}

	@Test
	public void searchingAFlockAndJoiningItAddsItToTheFlockList() {
		start("tt1001", "123456");
		// The flock must be missing before joining, so the later check really shows the join.
		flocks("唱歌交流群", false);
		ImFlockInfoActivity info = searchFlock("5002");
		// Expected in order: title, flock name, flock number, creator's number and the join
		// button's label.
		assertEquals(List.of("详细资料", "唱歌交流群", "5002", "10005", "加入该群"), List.of(
				texts(info.findViewById(R.id.tv_title)).get(0), texts(info.findViewById(R.id.tv_group_name)).get(0),
				texts(info.findViewById(R.id.tv_group_id)).get(0), texts(info.findViewById(R.id.tv_group_creater)).get(0),
				texts(info.findViewById(R.id.btn_bottom_add)).get(0)));
		info.findViewById(R.id.btn_bottom_add).performClick();
		Wait.settle();
		flocks("唱歌交流群", true);
	}

	@Test
	public void leavingAFlockRemovesItFromTheFlockList() {
		start("tt1001", "123456");
		// tt1001 is already a member, so the same button offers to leave.
		flocks("夜莺粉丝群", true);
		ImFlockInfoActivity info = searchFlock("5001");
		assertEquals("退出该群", texts(info.findViewById(R.id.btn_bottom_add)).get(0));
		info.findViewById(R.id.btn_bottom_add).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(texts(confirm.getWindow().getDecorView()).contains("您确定退出当前群？"));
		// btn_left confirms leaving.
		confirm.findViewById(R.id.btn_left).performClick();
		// Leaving both finishes the info screen and dismisses the confirm dialog.
		Wait.until("the flock left", () -> info.isFinishing() && !confirm.isShowing());
		ListView list = (ListView) main.findViewById(R.id.fragment_im_group_list_listview);
		Wait.until("the flock gone", () -> !texts(list).contains("夜莺粉丝群"));
	}

	@Test
	public void aRefusingFullOrUnknownFlockCannotBeJoined() {
		// tt1006 tries four cases in turn: a flock that refuses everyone, a full one, an unknown
		// number and input of the wrong length.
		start("tt1006", "666666");
		searchFlock("5003").findViewById(R.id.btn_bottom_add).performClick();
		Wait.until("the refusal", () -> "添加群失败，该群不允许任何人加入！".equals(toast()));

		searchFlock("5004").findViewById(R.id.btn_bottom_add).performClick();
		Wait.until("the full flock", () -> "添加群失败，该群人数已达上限！".equals(toast()));

		((TextView) add.findViewById(R.id.edt_addflock)).setText("9999");
		add.findViewById(R.id.addFlock_search).performClick();
		Wait.until("no such flock", () -> "该群不存在".equals(toast()));

		((TextView) add.findViewById(R.id.edt_addflock)).setText("12345678901");
		add.findViewById(R.id.addFlock_search).performClick();
		// Eleven digits are refused locally, so the toast is checked at once with no wait.
		assertEquals("请输入群号.", toast());
	}

	@Test
	public void aFlockOpensWhileTheOwnInfoIsMissing() {
		start("tt1001", "123456");
		// With no main character, the flock screen must still open and offer to join.
		ImUserManager.getInstance().setMainChar(null);
		assertEquals("加入该群", texts(searchFlock("5002").findViewById(R.id.btn_bottom_add)).get(0));
	}

	@Test
	public void aFlockThatVerifiesGetsTheRequestAndItsOwnerLetsTheUserIn() {
		start("tt1003", "abc123");
		// tt1003 is not yet a member of 5001, which asks joiners for verification.
		flocks("夜莺粉丝群", false);
		searchFlock("5001").findViewById(R.id.btn_bottom_add).performClick();
		Wait.until("the verify dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		((TextView) dialog.findViewById(R.id.input_text)).setText("我想加入");
		// Sends the request with the typed reason.
		dialog.findViewById(R.id.ok_button).performClick();
		// the owner's answer comes as a system message, and the flock list refreshes
		ListView list = (ListView) main.findViewById(R.id.fragment_im_group_list_listview);
		// The flock tab is still showing from the flocks() call, so its list can be polled
		// directly.
		Wait.until("the joined flock", () -> texts(list).contains("夜莺粉丝群"));
		main.findViewById(R.id.tip_text_view_2).performClick();
		Wait.settle();
		ListView contacts = (ListView) main.findViewById(R.id.contacter_list);
		// The approval appears as the first recent contacts row; the row's texts are printed if
		// the check fails.
		assertTrue(texts(contacts.getChildAt(0)).toString(),
				texts(contacts.getChildAt(0)).contains("群系统消息:夜莺,同意了您的加群申请 "));
	}
}
