/*
 * Checks the Live tab's recommended-channels grid on MainActivity opened as a guest. BackupService
 * is created by hand in setUp and destroyed in tearDown. The CacheDataHelper list outlives a test,
 * so waitForTheNamedChannels compares list identity against a reference taken earlier and only
 * accepts a newly loaded list. The second test sends every HTTP proxy request to a local socket
 * that answers 503, broadcasts a refresh, and expects the same channels to come back from the copy
 * saved by the previous download.
 */
package com.welvevia.tt.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.welvevia.tt.R;
import com.welvevia.tt.Session;
import com.welvevia.tt.Wait;
import com.welvevia.tt.model.RoomState;
import com.welvevia.tt.ui.activity.MainActivity;
import com.welvevia.tt.ui.sevice.BackupService;
import com.welvevia.tt.utils.CacheDataHelper;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The Live tab: the recommended channels grid. */
@RunWith(RobolectricTestRunner.class)
public class LiveFragmentTest {

	/** On stage first, then by online count; names, counts and stages come from the server. */
	static final List<String> NAMES = Arrays.asList("官方活动厅", "夜莺的歌声", "视频直播间", "深夜电台", "游戏开黑");
	/**
	 * Kept index by index in step with NAMES: the first count belongs to the first name.
	 */
	static final List<String> COUNTS = Arrays.asList("300", "128", "66", "12", "5");

	MainActivity activity;
	GridView grid;
	/**
	 * Kept so that tearDown can destroy the service that setUp created.
	 */
	ServiceController<BackupService> service;
	/** The cache outlives a test: what an earlier test loaded. */
	List<RoomState> earlier;

	@Before
	public void setUp() {
		Session.start();
		Session.guest();
		// Taken before the activity starts, so the wait can tell a fresh load from a list left by
		// an earlier test through object identity.
		earlier = CacheDataHelper.getInstance().getRecommndList();
		activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
		// Robolectric's startService does not create the service: the host starts it as Android would.
		service = Robolectric.buildService(BackupService.class).create();
		// The pull-to-refresh wrapper holds the real GridView, whose children are the channel
		// cells.
		grid = ((PullToRefreshGridView) activity.findViewById(R.id.grid_view_recommend)).getRefreshableView();
	}

	@After
	public void tearDown() {
		service.destroy();
	}

	/**
	 * Reads only the cells that are laid out (getChildCount), not every adapter item, so cells
	 * that are not laid out are left out.
	 */
	static List<String> cells(GridView grid, int id) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < grid.getChildCount(); i++) {
			texts.add(((TextView) grid.getChildAt(i).findViewById(id)).getText().toString());
		}
		return texts;
	}

	void waitForTheNamedChannels() {
		// All three conditions must hold: a new list object, five adapter items, and laid-out
		// cells matching the first names in order. subList(0, childCount) throws if more than five
		// cells are laid out.
		Wait.until("the named channels", () -> CacheDataHelper.getInstance().getRecommndList() != earlier
				&& grid.getAdapter().getCount() == 5 && grid.getChildCount() > 0
				&& cells(grid, R.id.item_user_name).equals(NAMES.subList(0, grid.getChildCount())));
	}

	@Test
	public void theGridShowsTheStandInsChannels() {
		waitForTheNamedChannels();
		assertEquals(COUNTS.subList(0, grid.getChildCount()), cells(grid, R.id.item_user_count));
		View first = grid.getChildAt(0);
		// The first cell's state icon must come from the home_list_common_voice resource.
		assertEquals(R.drawable.home_list_common_voice,
				shadowOf(((ImageView) first.findViewById(R.id.item_user_state)).getDrawable()).getCreatedFromResId());
		// The picture loads asynchronously; a BitmapDrawable appears only once the image has been
		// set.
		Wait.until("the channel picture", () -> ((ImageView) first.findViewById(R.id.item_user_photo)).getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void withoutTheWebTheRefreshShowsTheCopySavedByTheLastDownload() throws Exception {
		waitForTheNamedChannels();
		// Moves the reference to the list just loaded, so the wait after the refresh again needs a
		// newer list.
		earlier = CacheDataHelper.getInstance().getRecommndList();
		// The web is down: the proxy answers every request with 503.
		ServerSocket down = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		// Reads request header lines until the blank line, then answers 503 with an empty body.
		// ISO-8859-1 maps each character to one byte.
		Thread answering = new Thread(() -> {
			while (true) {
				try (Socket s = down.accept()) {
					BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "ISO-8859-1"));
					for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
					}
					s.getOutputStream().write("HTTP/1.1 503 Down\r\nContent-Length: 0\r\n\r\n".getBytes("ISO-8859-1"));
				} catch (IOException e) {
					// Closing the server socket makes accept throw, which ends the thread.
					return;
				}
			}
		});
		answering.start();
		String port = System.getProperty("http.proxyPort");
		// Plain HTTP proxy requests now reach the socket that answers 503.
		System.setProperty("http.proxyPort", String.valueOf(down.getLocalPort()));
		try {
			// The broadcast action asks for the recommended list to be loaded again.
			RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.welvevia.tt.action.update.recommend"));
			// Passes only if a new list with the same five names appears even though every
			// download fails.
			waitForTheNamedChannels();
		} finally {
			// The restore and the close happen even if the wait fails; closing ends the answering
			// thread.
			System.setProperty("http.proxyPort", port);
			down.close();
		}
	}
}
