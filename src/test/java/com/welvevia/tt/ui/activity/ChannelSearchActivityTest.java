/*
 * Drives the channel search screen through its input box and search button inside a guest session,
 * then checks the result list, the toasts and the result handed back to the caller. setUp rebuilds
 * the activity for every test, so search and onlyRow always act on a fresh screen. onlyRow polls
 * because search replies arrive later. The crafted-reply test calls the callback directly and
 * asserts straight after it.
 */
package com.welvevia.tt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;
import com.google.gson.Gson;
import com.welvevia.tt.R;
import com.welvevia.tt.Session;
import com.welvevia.tt.Wait;
import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.model.RoomAccess;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Channel search {102,4}: by number and by name, and the two warnings. */
@RunWith(RobolectricTestRunner.class)
public class ChannelSearchActivityTest {

	ChannelSearchActivity activity;

	@Before
	public void setUp() {
		// Both session calls run before the activity is built, so the screen is created inside a
		// guest session.
		Session.start();
		Session.guest();
		activity = Robolectric.buildActivity(ChannelSearchActivity.class).setup().visible().get();
	}

	/**
	 * Sets the text and clicks search without waiting for the reply, so callers wait afterwards
	 * with onlyRow or Wait.until.
	 */
	void search(String text) {
		((EditText) activity.findViewById(R.id.channel_search_input)).setText(text);
		activity.findViewById(R.id.channel_search_button).performClick();
	}

	/** Waits for the result list to show exactly this one channel name and returns its row. */
	View onlyRow(String name) {
		ListView list = activity.findViewById(R.id.channel_list_listview);
		// Passes only when the list is on screen and holds a single row with exactly this name, so
		// a list still showing an earlier search's rows keeps the wait going.
		Wait.until("the result " + name, () -> list.isShown() && list.getChildCount() == 1
				&& name.equals(((TextView) list.getChildAt(0).findViewById(R.id.channel_row_name)).getText().toString()));
		return list.getChildAt(0);
	}

	@Test
	public void aChannelIsFoundByNumberAndByNameAndATapReturnsIt() {
		search("101");
		onlyRow("夜莺的歌声");
		// After a search the input box is expected to be empty again.
		assertEquals("", ((EditText) activity.findViewById(R.id.channel_search_input)).getText().toString());
		search("电台");
		View row = onlyRow("深夜电台");
		ListView list = activity.findViewById(R.id.channel_list_listview);
		// Clicking the row should set result code 110 and put a RoomAccess extra for channel 103
		// under channelParam, then finish the screen.
		list.performItemClick(row, 0, 0);
		assertEquals(110, shadowOf(activity).getResultCode());
		assertEquals(103, ((RoomAccess) shadowOf(activity).getResultIntent().getSerializableExtra("channelParam")).channelId);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void anEmptySearchAndAnUnknownChannelAreToldApart() {
		search("");
		assertEquals("输入内容不能为空.",
				((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_content)).getText().toString());
		search("不存在的频道");
		// The empty-input toast has a toast_content view and the no-result toast does not, so
		// waiting for it to vanish tells the two toasts apart. The text is then read from the
		// first child of the toast's view.
		Wait.until("the no-result toast", () -> ShadowToast.getLatestToast().getView().findViewById(R.id.toast_content) == null);
		assertEquals("没有找到相关频道",
				((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0)).getText().toString());
		assertEquals(0, ((ViewFlipper) activity.findViewById(R.id.channel_list_flipper)).getDisplayedChild());
	}

	@Test
	public void aSuccessfulReplyWithNoChannelsHidesTheEarlierResults() {
		search("101");
		onlyRow("夜莺的歌声");
		// A reply with Retcode 0 and an empty ChannelList goes straight to a new
		// ChannelSearchCallback. The assertions right after it expect its effects to be in place
		// when the call returns.
		new ChannelSearchCallback(activity).onRecvJson(new Gson().fromJson(
				"{\"MajorCmd\":102,\"MinorCmd\":4,\"Retcode\":0,\"Data\":{\"Size\":0,\"ChannelList\":[]}}", RecvJson.class));
		// Child 0 of the flipper is the state shown after the unknown-channel search too, when
		// nothing was found.
		assertEquals(0, ((ViewFlipper) activity.findViewById(R.id.channel_list_flipper)).getDisplayedChild());
		assertEquals("没有找到相关频道",
				((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0)).getText().toString());
	}
}
