package com.welvevia.tt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.welvevia.tt.R;
import com.welvevia.tt.Session;
import com.welvevia.tt.Wait;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The channel screen: entering, chat, members, gifts, flowers, sub-channels, leaving. */
@RunWith(RobolectricTestRunner.class)
public class ChannelActivityTest {

	MainActivity main;

	@Before
	public void setUp() {
		Session.start();
		Session.login("tt1001", "123456");
		main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Waits for the screen the enter request opened and starts it. */
	static ChannelActivity opened(Activity from) {
		Intent[] next = new Intent[1];
		Wait.until("the channel screen", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertEquals(ChannelActivity.class.getName(), next[0].getComponent().getClassName());
		ChannelActivity channel = Robolectric.buildActivity(ChannelActivity.class, next[0]).setup().visible().get();
		Wait.settle();
		return channel;
	}

	@Test
	public void enteringFromTheLiveGridShowsTheSingerOnlineCountAndNotice() {
		GridView grid = ((PullToRefreshGridView) main.findViewById(R.id.grid_view_recommend)).getRefreshableView();
		Wait.until("the live grid", () -> grid.getChildCount() > 0
				&& "官方活动厅".equals(((TextView) grid.getChildAt(0).findViewById(R.id.item_user_name)).getText().toString()));
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
		ChannelActivity channel = opened(main);
		assertEquals("官方活动厅", text(channel, R.id.channel_name));
		assertEquals("小鹿", text(channel, R.id.channel_singer_name));
		assertEquals("301", text(channel, R.id.channel_online_count));
		channel.findViewById(R.id.channel_tab_third).performClick();
		channel.findViewById(R.id.channel_tabs_two).performClick();
		Wait.until("the notice", () -> "本周活动：连麦赢T币".equals(
				((EditText) channel.findViewById(R.id.channel_notice_content_text_view)).getText().toString()));
	}
}
