/*
 * Opens the personal channel list screens with a type extra, waits for their rows to match an
 * expected list, and taps a row to follow the enter request into ChannelActivity. rows flattens
 * each laid-out row to its name and id text, and waitForRows compares that list in order.
 * tapEnters builds the started ChannelActivity and waits until its channel manager reports the
 * expected channel id. The logged-in tests use one account, so a channel collected in one screen
 * is expected in the other lists.
 */
package com.welvevia.tt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.welvevia.tt.R;
import com.welvevia.tt.Session;
import com.welvevia.tt.Wait;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My channel lists: favourites and recent visits {102,0}, my guild channels {101,14} and the
 * followed singers {101,4}, each named through {101,15}/{101,16}/{101,17}; a tap enters the channel.
 */
@RunWith(RobolectricTestRunner.class)
public class MeChannelActivityTest {

	@Before
	public void setUp() {
		Session.start();
	}

	/**
	 * Joins the name and id texts with a space: name 夜莺的歌声 and id ID:80101 give 夜莺的歌声 ID:80101.
	 * Only rows currently laid out as children are read.
	 */
	static List<String> rows(ListView list) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			texts.add(((TextView) row.findViewById(R.id.channel_row_name)).getText() + " "
					+ ((TextView) row.findViewById(R.id.channel_row_id)).getText());
		}
		return texts;
	}

	static ListView waitForRows(Activity activity, int listId, String... expected) {
		ListView list = activity.findViewById(listId);
		// List equality checks order as well as content, so a reordered list keeps the wait going.
		Wait.until("the rows " + Arrays.toString(expected), () -> rows(list).equals(Arrays.asList(expected)));
		return list;
	}

	static <T extends Activity> T open(Class<T> screen, int type) {
		// The type extra picks the list. In these tests 3 opens favourites and 4 opens recent
		// visits, as the checked titles show.
		return Robolectric.buildActivity(screen, new Intent().putExtra("type", type)).setup().visible().get();
	}

	/** Taps the row and returns the channel screen the enter request opened. */
	static ChannelActivity tapEnters(Activity activity, ListView list, int position, int channelId) {
		list.performItemClick(list.getChildAt(position), position, 0);
		// A one-element array lets the lambda store the intent it found, since a captured local
		// cannot be reassigned.
		Intent[] next = new Intent[1];
		Wait.until("the channel screen", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		assertEquals(ChannelActivity.class.getName(), next[0].getComponent().getClassName());
		ChannelActivity channel = Robolectric.buildActivity(ChannelActivity.class, next[0]).setup().get();
		// The channel screen is returned only once its channel info reports the tapped channel's
		// id.
		Wait.until("channel " + channelId, () -> channel.channelManager.getChannelInfo().channelId == channelId);
		return channel;
	}

	@Test
	public void aVisitedChannelCollectedInTheChannelScreenShowsInFavouritesAndRecentVisits() {
		Session.login("tt1001", "123456");
		MeChannelActivity recent = open(MeChannelActivity.class, 4);
		assertEquals("最近访问", ((TextView) recent.findViewById(R.id.title)).getText().toString());
		ListView list = waitForRows(recent, R.id.me_channel_list, "夜莺的歌声 ID:80101", "官方活动厅 ID:80102");
		// Row 1 is 官方活动厅, channel 102. Collecting it in the channel screen should put it first in
		// both lists.
		ChannelActivity channel = tapEnters(recent, list, 1, 102);
		channel.requestCollect(true);
		Wait.settle();

		MeChannelActivity favourites = open(MeChannelActivity.class, 3);
		assertEquals("我的收藏", ((TextView) favourites.findViewById(R.id.title)).getText().toString());
		// Both lists now start with 80102: favourites gains it, and recent visits moves it ahead
		// of 80101.
		waitForRows(favourites, R.id.me_channel_list, "官方活动厅 ID:80102", "夜莺的歌声 ID:80101");
		waitForRows(open(MeChannelActivity.class, 4), R.id.me_channel_list, "官方活动厅 ID:80102", "夜莺的歌声 ID:80101");
	}

	@Test
	public void aGuestSeesThePleaseLogOnTipInsteadOfFavourites() {
		// As a guest, the favourites screen shows the please_logon tip in load_not_tips and its
		// list stays empty.
		Session.guest();
		MeChannelActivity favourites = open(MeChannelActivity.class, 3);
		Wait.settle();
		assertEquals(View.VISIBLE, favourites.findViewById(R.id.load_not_tips).getVisibility());
		assertEquals(favourites.getString(R.string.please_logon),
				((TextView) favourites.findViewById(R.id.load_not_tips)).getText().toString());
		assertEquals(0, ((ListView) favourites.findViewById(R.id.me_channel_list)).getCount());
	}

	@Test
	public void myGuildChannelIsListedAndATapEntersIt() {
		Session.login("tt1001", "123456");
		MeGuildListActivity guilds = open(MeGuildListActivity.class, 0);
		ListView list = waitForRows(guilds, R.id.me_guild_list, "深夜电台 ID:80103");
		tapEnters(guilds, list, 0, 103);
	}

	@Test
	public void aFollowedSingerIsListedWithTheChannelAndATapEntersIt() {
		Session.login("tt1001", "123456");
		AttentionActivity follows = open(AttentionActivity.class, 0);
		ListView list = waitForRows(follows, R.id.follow_list_view, "夜莺 ID:80101");
		// With a followed singer listed, the empty-list text is hidden.
		assertEquals(View.INVISIBLE, follows.findViewById(R.id.follow_empty_text_view).getVisibility());
		tapEnters(follows, list, 0, 101);
	}
}
