/*
 * Drives the channel screen through user actions against the server data, after a login and a
 * built main screen. enter asks EnterChannelUtils to enter a channel from the main screen, and
 * opened waits for the ChannelActivity intent that the main screen starts, then builds it. The
 * controller is kept in screen so that tests can later apply a configuration change or step the
 * lifecycle. Helpers read list rows two ways: rows builds every row through the adapter, while
 * shown reads only laid-out children. Other helpers find a gift cell by its BillInfo tag, catch
 * the gift marquee through a hierarchy listener, and return the latest popup's content.
 */
package com.welvevia.tt.ui.activity;

import static com.welvevia.tt.Session.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.welvevia.tt.R;
import com.welvevia.tt.Session;
import com.welvevia.tt.Wait;
import com.welvevia.tt.bean.json.recv.BillListRecv.BillInfo;
import com.welvevia.tt.ui.channel.ChannelManager;
import com.welvevia.tt.ui.channel.SubChannelListActivity;
import com.welvevia.tt.ui.sevice.BackupService;
import com.welvevia.tt.ui.widget.CircleDrawable;
import com.welvevia.tt.utils.EnterChannelUtils;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The channel screen: entering, chat, members, gifts, flowers, sub-channels, leaving. */
@RunWith(RobolectricTestRunner.class)
public class ChannelActivityTest {

	/**
	 * This is the activity whose started intents opened reads in most tests, and its mFLContent is
	 * the container passed to enterChannel.
	 */
	MainActivity main;
	/** The channel screen last opened. */
	ActivityController<ChannelActivity> screen;

	@Before
	public void setUp() {
		// The login comes before the main screen is built, so the main screen starts already
		// logged in.
		Session.start();
		Session.login("tt1001", "123456");
		main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
	}

	static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	/**
	 * The latest popup must still be showing; a dismissed one fails here instead of handing back
	 * old content.
	 */
	static View popup() {
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(p.isShowing());
		return p.getContentView();
	}

	/** Waits for the screen the enter request opened and starts it. */
	ChannelActivity opened(Activity from) {
		Intent[] next = new Intent[1];
		// getNextStartedActivity removes what it returns, so the assignment inside the condition
		// keeps the intent that ended the wait.
		Wait.until("the channel screen", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertEquals(ChannelActivity.class.getName(), next[0].getComponent().getClassName());
		// The controller is stored so that tests can later call configurationChange, pause, stop,
		// restart and resume on this screen.
		screen = Robolectric.buildActivity(ChannelActivity.class, next[0]).setup().visible();
		Wait.settle();
		return screen.get();
	}

	/** Enters a channel the way the main screen does and opens its screen. */
	ChannelActivity enter(int channelId) {
		EnterChannelUtils.getInstance().enterChannel(main, main.mFLContent, channelId);
		return opened(main);
	}

	static ListView list(Fragment page, int id) {
		return (ListView) page.getView().findViewById(id);
	}

	/** The texts of a list's rows as the adapter builds them. */
	static String rows(ListView list, int id) {
		// A null convertView makes the adapter build every row, including rows off screen; each
		// text ends with '|', so two rows give "A|B|" and an empty list gives "".
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			b.append(text(list.getAdapter().getView(i, null, list).findViewById(id))).append('|');
		}
		return b.toString();
	}

	/** The cell of a gift in the gift widget's pages. */
	static View gift(View v, int id) {
		// The search is depth-first, matching the BillInfo tag's itemId instead of a position, so
		// a gift is found on whatever page it sits; the first match in child order wins, and null
		// means none.
		if (v.getTag() instanceof BillInfo && ((BillInfo) v.getTag()).itemId == id) {
			return v;
		}
		// The instanceof test in the loop condition stops the recursion at views that are not
		// groups.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = gift(((ViewGroup) v).getChildAt(i), id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The texts of the rows on screen. */
	static String shown(ListView list, int id) {
		StringBuilder b = new StringBuilder();
		// Only laid-out children are read, so unlike rows this leaves out rows scrolled off
		// screen.
		for (int i = 0; i < list.getChildCount(); i++) {
			b.append(text(list.getChildAt(i).findViewById(id))).append('|');
		}
		return b.toString();
	}

	/** The text of the last gift marquee: it runs its whole course within one turn of the looper, so it is caught coming in. */
	static String[] watchMarquee(ChannelActivity channel) {
		String[] marquee = new String[1];
		// This replaces any hierarchy listener already on playerContainer; each added child
		// overwrites marquee[0], so the array holds the latest text.
		channel.playerContainer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
			@Override
			public void onChildViewAdded(View parent, View child) {
				marquee[0] = text(child.findViewById(R.id.channel_marquee_text));
			}

			@Override
			public void onChildViewRemoved(View parent, View child) {
			}
		});
		return marquee;
	}

	void moreMenu(ChannelActivity channel, int item) {
		// The channel_share button opens the more menu, and the item is then looked up in that
		// popup's content.
		channel.findViewById(R.id.channel_share).performClick();
		popup().findViewById(item).performClick();
	}

	@Test
	public void enteringFromTheLiveGridShowsTheSingerOnlineCountAndNotice() {
		// The grid is waited for and clicked while this hand-built service is alive; finally
		// destroys it even when the wait fails.
		ServiceController<BackupService> service = Robolectric.buildService(BackupService.class).create();
		try {
			GridView grid = ((PullToRefreshGridView) main.findViewById(R.id.grid_view_recommend)).getRefreshableView();
			Wait.until("the live grid", () -> grid.getChildCount() > 0
					&& "官方活动厅".equals(text(grid.getChildAt(0).findViewById(R.id.item_user_name))));
			grid.performItemClick(grid.getChildAt(0), 0, 0);
			// 150 ms of looper time lets the posted click handling run before the service is
			// destroyed.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
		} finally {
			service.destroy();
		}
		ChannelActivity channel = opened(main);
		assertEquals("官方活动厅", text(channel.findViewById(R.id.channel_name)));
		assertEquals("小鹿", text(channel.findViewById(R.id.channel_singer_name)));
		assertEquals("301", text(channel.findViewById(R.id.channel_online_count)));
		// The third tab and then its second inner tab bring up the notice, which arrives later and
		// so is waited for.
		channel.findViewById(R.id.channel_tab_third).performClick();
		channel.findViewById(R.id.channel_tabs_two).performClick();
		Wait.until("the notice", () -> "本周活动：连麦赢T币".equals(text(channel.findViewById(R.id.channel_notice_content_text_view))));
	}

	@Test
	public void aPublicMessageWithAnEmoticonAppearsInTheChatList() {
		ChannelActivity channel = enter(101);
		EditText input = channel.findViewById(R.id.chat_input_edit);
		input.setText("晚上好");
		channel.findViewById(R.id.chat_emoj_button).performClick();
		Wait.settle();
		View emoticons = channel.findViewById(R.id.emoji_widget);
		assertTrue(emoticons.isShown());
		((View) emoticons.findViewById(R.id.item_emoji_img).getParent()).performClick();
		String typed = input.getText().toString();
		// The emoticon is added after the typed text as a bracketed code.
		assertTrue(typed, typed.startsWith("晚上好【/") && typed.endsWith("】"));
		channel.findViewById(R.id.chat_send_button).performClick();
		ListView chat = list(channel.chatFragment, R.id.message_list_view);
		// A chat row reads as the sender's name, a newline, then the message.
		Wait.until("the message", () -> rows(chat, R.id.text1).contains("唐小糖:\n" + typed));
		Spanned line = (Spanned) ((TextView) chat.getAdapter().getView(chat.getAdapter().getCount() - 1, null, chat)
				.findViewById(R.id.text1)).getText();
		// Exactly one DynamicDrawableSpan in the last five characters of the newest row shows that
		// the code is drawn as an image.
		assertEquals(1, line.getSpans(line.length() - 5, line.length(), DynamicDrawableSpan.class).length);
	}

	@Test
	public void aPrivateMessageToAMemberAppearsInThePrivateTab() {
		ChannelActivity channel = enter(101);
		channel.findViewById(R.id.channel_tab_fourth).performClick();
		ListView members = list(channel.memberFragment, R.id.member_list_view);
		// The richest first.
		Wait.until("the members", () -> rows(members, R.id.member_list_item_name).equals("老王|夜莺|唐小糖|小鹿|"));
		// rows reads from the adapter, so this second wait makes sure all four rows are laid out
		// before child 0 is clicked.
		Wait.until("the member rows", () -> members.getChildCount() == 4);
		members.performItemClick(members.getChildAt(0), 0, 0);
		members.getChildAt(0).findViewById(R.id.member_list_item_chat_button).performClick();
		// The chat button switches the pager to page 1 with the member as the target.
		assertEquals(1, channel.pager.getCurrentItem());
		assertEquals("老王", text(channel.findViewById(R.id.chat_target_text)));
		((EditText) channel.findViewById(R.id.chat_input_edit)).setText("你好");
		channel.findViewById(R.id.chat_send_button).performClick();
		ListView privateChat = list(channel.privateChatFragment, R.id.list);
		Wait.until("the private message", () -> rows(privateChat, R.id.text).contains("老王你好|"));
		channel.findViewById(R.id.chat_target_text).performClick();
		// The target popup lists the everyone entry plus the one member messaged so far.
		assertEquals("所有人|老王|", rows((ListView) popup().findViewById(R.id.target_list), R.id.target_name));
	}

	@Test
	public void theRankingMicListAndSingerTimeShow() {
		ChannelActivity channel = enter(101);
		assertEquals("30:00", text(channel.findViewById(R.id.channel_sing_time)));
		assertEquals("520", text(channel.findViewById(R.id.channel_mic_count)));
		channel.findViewById(R.id.channel_tab_fifth).performClick();
		ListView rank = list(channel.rankFragment, R.id.list);
		// Waiting on a count of 2 lets both ranking rows arrive before their names are read.
		Wait.until("the ranking", () -> rank.getAdapter().getCount() == 2);
		assertEquals("老王|唐小糖|", rows(rank, R.id.consume_name));
		channel.findViewById(R.id.channel_user_head).performClick();
		Wait.until("the mic list", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
				&& shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		assertEquals("夜莺|小鹿|", rows((ListView) popup().findViewById(R.id.mMicListListView), R.id.tv_mic_name));
		// The head image becomes a CircleDrawable once the singer's picture has loaded.
		Wait.until("the singer's head", () -> ((ImageView) channel.findViewById(R.id.channel_user_head)).getDrawable() instanceof CircleDrawable);
	}

	@Test
	public void theOwnerChangesTheNoticeAndTheChangeComesBack() {
		ChannelActivity channel = enter(103);
		channel.findViewById(R.id.channel_tab_third).performClick();
		channel.findViewById(R.id.channel_tabs_two).performClick();
		EditText notice = channel.findViewById(R.id.channel_notice_content_text_view);
		Wait.until("the empty notice", () -> "管理员太懒了，目前还没有公告哦！".equals(notice.getText().toString()));
		channel.findViewById(R.id.channel_notice_edit_button).performClick();
		notice.setText("今晚十点开播\n欢迎收听");
		channel.findViewById(R.id.channel_notice_confirm_button).performClick();
		// Settling lets the server's reply to the new notice arrive before the cancelled edit
		// restores from it.
		Wait.settle();
		// The notice the server sends back is what a cancelled edit returns to.
		channel.findViewById(R.id.channel_notice_edit_button).performClick();
		notice.setText("不要了");
		channel.findViewById(R.id.channel_notice_cancel_button).performClick();
		assertEquals("今晚十点开播\n欢迎收听", notice.getText().toString());
	}

	@Test
	public void aVideoChannelTurnsToLandscapeWithItsGiftAndFlowerButtons() {
		ChannelActivity channel = enter(105);
		View video = channel.findViewById(R.id.channel_video_widget);
		// The video stand-in sends no frames: the widget keeps its default picture.
		assertTrue(video.isShown());
		channel.findViewById(R.id.channel_more_btn).performClick();
		// The button only requests landscape; the run does not rotate by itself, so the next two
		// lines set the qualifier and push the new configuration through the controller.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, channel.getRequestedOrientation());
		RuntimeEnvironment.setQualifiers("+land");
		screen.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
		// After the change, the video flipper shows child 1 and the video widget has moved into
		// the landscape holder.
		assertEquals(1, ((ViewFlipper) channel.findViewById(R.id.channel_video_flipper)).getDisplayedChild());
		assertEquals(R.id.channel_video_land_holder, ((View) video.getParent()).getId());
		assertTrue(video.isShown());
		// The listener is installed before the gift is sent, so it catches the marquee as it is
		// added.
		String[] marquee = watchMarquee(channel);
		channel.findViewById(R.id.channel_gift_gift).performClick();
		View gifts = popup();
		gift(gifts, 3).performClick();
		// The landscape gift popup sends with mGiftSendButton, whereas the portrait one below uses
		// gift_send_textview.
		gifts.findViewById(R.id.mGiftSendButton).performClick();
		Wait.until("the gift marquee", () -> "唐小糖送出[emoji] 1".equals(marquee[0]));

		assertEquals("10", text(channel.findViewById(R.id.channel_gift_flower_count)));
		channel.findViewById(R.id.channel_gift_give_flower).performClick();
		Wait.until("the basket", () -> "9".equals(text(channel.findViewById(R.id.channel_gift_flower_count))));

		// In landscape, back returns to portrait without finishing the screen.
		channel.onBackPressed();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, channel.getRequestedOrientation());
		assertFalse(channel.isFinishing());
	}

	@Test
	public void aGiftSentLowersTheCoinsAndShowsItsNotice() {
		ChannelActivity channel = enter(101);
		String[] marquee = watchMarquee(channel);
		channel.findViewById(R.id.chat_gift_button).performClick();
		View gifts = popup();
		// The balance reads 500.0 before the first gift and 499.0 after it, so one gift of item 3
		// lowers it by 1.
		assertEquals("500.0", text(gifts.findViewById(R.id.gift_balance_textview)));
		Wait.until("the gifts", () -> gift(gifts, 3) != null);
		gift(gifts, 3).performClick();
		gifts.findViewById(R.id.gift_send_textview).performClick();
		ListView chat = list(channel.chatFragment, R.id.message_list_view);
		Wait.until("the gift notice", () -> rows(chat, R.id.text1).endsWith("唐小糖:\n送出[emoji] 1|"));
		assertEquals("唐小糖送出[emoji] 1", marquee[0]);
		channel.findViewById(R.id.channel_tab_fifth).performClick();
		ListView rank = list(channel.rankFragment, R.id.list);
		// The sender's row is the second one, at 1300 after one gift and 1400 after the next, a
		// rise of 100, while the first row stays at 88000.
		Wait.until("the ranking", () -> shown(rank, R.id.consume_contribute).equals("88000|1300|"));
		// A second gift: the ranking takes only the change.
		channel.findViewById(R.id.chat_gift_button).performClick();
		View again = popup();
		assertEquals("499.0", text(again.findViewById(R.id.gift_balance_textview)));
		Wait.until("the gifts", () -> gift(again, 3) != null);
		gift(again, 3).performClick();
		again.findViewById(R.id.gift_send_textview).performClick();
		// Settling lets the second gift's reply land before the rank tab is opened again.
		Wait.settle();
		channel.findViewById(R.id.channel_tab_fifth).performClick();
		ListView ranking = list(channel.rankFragment, R.id.list);
		Wait.until("the ranking", () -> shown(ranking, R.id.consume_contribute).equals("88000|1400|"));
	}

	@Test
	public void aFlowerSentRaisesTheSingersCount() {
		ChannelActivity channel = enter(101);
		// The basket starts at 10; the first flower takes the singer's count from 520 to 521.
		assertEquals("10", text(channel.findViewById(R.id.flower_count_text)));
		channel.findViewById(R.id.flower_ring_image).performClick();
		Wait.until("the singer's flowers", () -> "521".equals(text(channel.findViewById(R.id.channel_mic_count))));
		Wait.until("the basket", () -> "9".equals(text(channel.findViewById(R.id.flower_count_text))));
		ImageView ring = channel.findViewById(R.id.flower_ring_image);
		// The loop sends the other nine flowers, waiting each time for the basket to reach 8, 7,
		// ..., 0, so the singer ends at 520 + 10 = 530.
		for (int left = 8; left >= 0; left--) {
			String count = String.valueOf(left);
			ring.performClick();
			Wait.until("the basket", () -> count.equals(text(channel.findViewById(R.id.flower_count_text))));
		}
		assertEquals("530", text(channel.findViewById(R.id.channel_mic_count)));
		// The empty basket shows the countdown ring until it fills again.
		Wait.until("the countdown ring", () -> shadowOf(ring.getDrawable()).getCreatedFromResId() != R.drawable.channel_icon_flower);
		ring.performClick();
		// The toast is checked without a wait, so the empty-basket refusal comes straight from the
		// click.
		assertEquals("您的鲜花数不足", toast());
	}

	@Test
	public void collectAndFollowShowTheirToasts() {
		ChannelActivity channel = enter(102);
		moreMenu(channel, R.id.mChannelCollect);
		Wait.until("the collect toast", () -> "收藏频道成功".equals(toast()));
		channel.findViewById(R.id.channel_share).performClick();
		// Reopening the more menu shows the collect item with its collected label.
		assertEquals("已收藏", text(popup().findViewById(R.id.mChannelCollect)));
		channel.findViewById(R.id.channel_follow_singer).performClick();
		Wait.until("the follow toast", () -> "关注成功".equals(toast()));
		// After following, the button's background is the g_channel_singer_unfollow drawable; the
		// guest test starts from g_channel_singer_follow.
		assertEquals(R.drawable.g_channel_singer_unfollow,
				shadowOf(channel.findViewById(R.id.channel_follow_singer).getBackground()).getCreatedFromResId());
	}

	@Test
	public void aSubChannelCanBeEntered() {
		ChannelActivity channel = enter(101);
		moreMenu(channel, R.id.mChannelVideoCall);
		// The mChannelVideoCall item starts SubChannelListActivity, and the same intent is used
		// again to open the list a second time.
		Intent next = shadowOf(channel).getNextStartedActivity();
		SubChannelListActivity subs = Robolectric.buildActivity(SubChannelListActivity.class, next).setup().visible().get();
		ExpandableListView list = subs.findViewById(R.id.subchannel_list_expand_list_view);
		// Each group row reads as name(count); entering sub-channel 1 raises its count from 3 to
		// 4, as the rebuilt list shows.
		Wait.until("the sub-channels", () -> list.getChildCount() == 2);
		assertEquals("二楼茶座(3)", text(list.getChildAt(1).findViewById(R.id.text)));
		list.performItemClick(list.getChildAt(1), 1, 1);
		Wait.until("the entered sub-channel", () -> subs.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(subs).getResultCode());
		SubChannelListActivity again = Robolectric.buildActivity(SubChannelListActivity.class, next).setup().visible().get();
		ExpandableListView list2 = again.findViewById(R.id.subchannel_list_expand_list_view);
		Wait.until("the sub-channels", () -> list2.getChildCount() == 2);
		assertEquals("二楼茶座(4)", text(list2.getChildAt(1).findViewById(R.id.text)));
	}

	@Test
	public void leavingReturnsToTheMainScreen() {
		ChannelActivity channel = enter(102);
		assertTrue(ChannelManager.getInstance().isInChannel());
		moreMenu(channel, R.id.mChannelShare);
		// The mChannelShare item leaves the channel: the screen finishes and ChannelManager no
		// longer reports a channel.
		assertTrue(channel.isFinishing());
		assertFalse(ChannelManager.getInstance().isInChannel());
		ChannelActivity again = enter(102);
		// Entering again shows 301 online, the same count as the first entry.
		assertEquals("301", text(again.findViewById(R.id.channel_online_count)));
	}

	@Test
	public void aChannelWithAPasswordAsksForIt() {
		EnterChannelUtils.getInstance().enterChannel(main, main.mFLContent, 104);
		Wait.until("the password dialog", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
		View dialog = popup();
		((EditText) dialog.findViewById(R.id.mVerifyInput)).setText("1111");
		dialog.findViewById(R.id.mVerifyConfirmButton).performClick();
		Wait.until("the wrong-password toast", () -> ShadowToast.getLatestToast() != null);
		assertEquals("密码错误", toast());
		// A wrong password shows a toast and starts no screen.
		assertEquals(null, shadowOf(main).getNextStartedActivity());
		EnterChannelUtils.getInstance().enterChannel(main, main.mFLContent, 104);
		// The wait is for a popup whose content differs from the first dialog's, so popup() below
		// does not return the old one.
		Wait.until("the password dialog", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView() != dialog);
		((EditText) popup().findViewById(R.id.mVerifyInput)).setText("1234");
		popup().findViewById(R.id.mVerifyConfirmButton).performClick();
		ChannelActivity channel = opened(main);
		assertEquals("游戏开黑", text(channel.findViewById(R.id.channel_name)));
	}

	@Test
	public void aChannelEnteredFromAnotherClientIsTakenOverWhenTheUserAgrees() {
		// 老王 is in channel 102 on another client.
		Session.login("tt1004", "888888");
		EnterChannelUtils.getInstance().enterChannel(main, main.mFLContent, 102);
		Wait.until("the question", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
		assertEquals("您已在其他端进入频道，是否继续进入？", text(popup().findViewById(R.id.popup_title_view)));
		popup().findViewById(R.id.popup_exit_button).performClick();
		ChannelActivity channel = opened(main);
		// Taking over shows 300 online, where other tests see 301 on entering channel 102.
		assertEquals("300", text(channel.findViewById(R.id.channel_online_count)));
	}

	@Test
	public void aGuestWhoLogsInOnTheChannelScreenIsEnteredAgain() {
		Session.guest();
		ChannelActivity channel = enter(101);
		// While signed in as a guest, the follow button shows the g_channel_singer_follow
		// drawable.
		assertEquals(R.drawable.g_channel_singer_follow,
				shadowOf(channel.findViewById(R.id.channel_follow_singer).getBackground()).getCreatedFromResId());
		channel.findViewById(R.id.channel_follow_singer).performClick();
		// As a guest, the follow tap opens a dialog whose second button starts LoginActivity for a
		// result.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_second).performClick();
		Intent login = shadowOf(channel).getNextStartedActivityForResult().intent;
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// These steps mirror a login screen covering the channel: pause and stop, the login,
		// restart, the result, then resume, since a result is delivered before onResume.
		screen.pause().stop();
		Session.login("tt1001", "123456");
		screen.restart();
		shadowOf(channel).receiveResult(login, Activity.RESULT_OK, null);
		screen.resume();
		// 唐小糖 follows the singer.
		Wait.until("the re-entry", () -> shadowOf(channel.findViewById(R.id.channel_follow_singer).getBackground())
				.getCreatedFromResId() == R.drawable.g_channel_singer_unfollow);
	}
}
