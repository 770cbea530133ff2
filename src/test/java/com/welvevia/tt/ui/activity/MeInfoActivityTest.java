/*
 * Covers the personal info screen of a logged-in account: editing nickname, mood and sex through
 * popups, the online toggle, avatar upload from the album or the camera, and logout. setUp logs in
 * and opens the screen, then waits for the id 88001 so every test starts from loaded info. Edits
 * go through the latest popup window, which popup returns only while it is showing. Avatar
 * pictures are written to StoragePaths locations before each activity result is delivered, and a
 * registered MediaProvider answers the platform's call.
 */
package com.welvevia.tt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.welvevia.tt.R;
import com.welvevia.tt.Session;
import com.welvevia.tt.Wait;
import com.welvevia.tt.ui.app.StoragePaths;
import com.welvevia.tt.utils.UIHelper;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** My info {101,0}: nickname and mood {101,3}, sex {101,12}, online state {101,13}, avatar {101,11}, logout. */
@RunWith(RobolectricTestRunner.class)
public class MeInfoActivityTest {

	/**
	 * Kept so a test can pause, stop and destroy the screen before opening it again.
	 */
	ActivityController<MeInfoActivity> controller;
	MeInfoActivity activity;

	@Before
	public void setUp() {
		Session.start();
		Session.login("tt1001", "123456");
		open();
	}

	void open() {
		controller = Robolectric.buildActivity(MeInfoActivity.class).setup().visible();
		activity = controller.get();
		// The show_id text shows that my info has arrived and filled the screen.
		Wait.until("my info", () -> "88001".equals(text(activity, R.id.show_id)));
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static View popup() {
		PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Returns null once the window is dismissed; type uses this to check that sending closed
		// the popup.
		return window.isShowing() ? window.getContentView() : null;
	}

	/**
	 * Opens the row's popup, enters the text and sends it. The popup must be gone right after the
	 * send.
	 */
	void type(int row, String text) {
		activity.findViewById(row).performClick();
		View input = popup();
		((EditText) input.findViewById(R.id.popup_input_edittext)).setText(text);
		input.findViewById(R.id.popup_send_button).performClick();
		assertEquals(null, popup());
	}

	@Test
	public void nicknameMoodAndSexChangeOnTheScreenAndInTheNextInfo() {
		assertEquals("唐小糖", text(activity, R.id.nick_name));
		assertEquals("女", text(activity, R.id.sex));
		type(R.id.nick_name_row, "新的昵称");
		type(R.id.mood_row, "换个签名");
		activity.findViewById(R.id.sex_row).performClick();
		// Choosing male in the sex popup changes the sex text at once, with no wait.
		popup().findViewById(R.id.mSexSelectMaleLayout).performClick();
		assertEquals("新的昵称", text(activity, R.id.nick_name));
		assertEquals("换个签名", text(activity, R.id.mood));
		assertEquals("男", text(activity, R.id.sex));

		// Logged in again, the server's {101,0} carries what was changed.
		controller.pause().stop().destroy();
		// Logging in again after destroying the screen makes the next open load fresh info, so the
		// checks below see what the server kept.
		Session.login("tt1001", "123456");
		open();
		assertEquals("新的昵称", text(activity, R.id.nick_name));
		assertEquals("换个签名", text(activity, R.id.mood));
		assertEquals("男", text(activity, R.id.sex));

		activity.findViewById(R.id.id_row).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		// The id row opens the account screen, which shows the same id and nickname plus the coins
		// balance.
		ImAccountInfoActivity account = Robolectric.buildActivity(ImAccountInfoActivity.class, next).setup().get();
		assertEquals("88001", text(account, R.id.tt_account));
		assertEquals("新的昵称", text(account, R.id.nick_name));
		assertEquals("500.0币", text(account, R.id.coins_info));
	}

	@Test
	public void aNicknameAtItsLimitTakesAReplacementOfItsSelection() {
		activity.findViewById(R.id.nick_name_row).performClick();
		EditText input = popup().findViewById(R.id.popup_input_edittext);
		// 32 units, the limit: a character of U+4E00..U+9FA5 weighs 3, any other 1.
		input.setText("唐小糖abcdefghijklmnopqrstuvw");
		// ab at 3..5 weighs 2 and so does xy, so the total stays at 32 and the replacement is
		// accepted.
		input.getText().replace(3, 5, "xy");
		// cde at 5..8 weighs 3, the same as 糖. The text stays at 32 units: 9 for the three leading
		// characters, 2 for xy, 3 for 糖 and 18 for f..w.
		input.getText().replace(5, 8, "糖");
		assertEquals("唐小糖xy糖fghijklmnopqrstuvw", input.getText().toString());
	}

	@Test
	public void goingOnlineShowsInTheMeTab() {
		assertEquals(View.VISIBLE, activity.findViewById(R.id.offline_icon).getVisibility());
		// account_row toggles the online state: the online icon shows and the offline one hides.
		activity.findViewById(R.id.account_row).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.online_icon).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.offline_icon).getVisibility());

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
		main.findViewById(R.id.rl_me).performClick();
		Wait.settle();
		ImageView state = main.findViewById(R.id.fragment_me_online_status);
		// The me tab's status image gets a background only once the state is loaded, so the wait
		// is for a non-null background before its resource id is compared.
		Wait.until("the online state", () -> state.getBackground() != null);
		assertEquals(R.drawable.img_online, shadowOf(state.getBackground()).getCreatedFromResId());
	}

	static void writePicture(String path, int w, int h) throws Exception {
		// Creates the parent folders first. The picture is a plain black PNG of the given size.
		new File(path).getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", new File(path));
	}

	/** Shows the uploaded picture: its size tells it from the default head (96x96). */
	void waitForTheAvatar(int size) {
		ImageView avatar = activity.findViewById(R.id.avatar);
		// The test passes the picture's height here: 50 for the 60x50 album picture and 30 for the
		// 40x30 crop.
		Wait.until("the avatar of size " + size, () -> avatar.getDrawable().getIntrinsicWidth() == size);
	}

	/** The device's media scanner, which the platform asks about the camera's output file; it keeps the file's Uri. */
	public static class MediaProvider extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle scanned = new Bundle();
			scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return scanned;
		}

		@Override
		public boolean onCreate() {
			// onCreate reports success, and the other overrides store and return nothing.
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void anAvatarFromTheAlbumOrTheCameraIsUploadedAndShown() throws Exception {
		// Registers the provider under MediaStore's authority so calls to that authority reach its
		// call method.
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		// avatar_row opens a choice dialog whose btn_first is the album choice; it starts
		// ACTION_GET_CONTENT.
		activity.findViewById(R.id.avatar_row).performClick();
		((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btn_first)).performClick();
		Intent album = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
		// The picture is placed where the screen reads the selection before the result is
		// delivered, so the result handler finds it.
		writePicture(StoragePaths.headSelectPath, 60, 50);
		shadowOf(activity).receiveResult(album, Activity.RESULT_OK, null);
		waitForTheAvatar(50);

		// btn_second starts the camera. Its output at headTempPath then goes to a crop request
		// that writes to headSelectPath.
		activity.findViewById(R.id.avatar_row).performClick();
		((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btn_second)).performClick();
		Intent camera = shadowOf(activity).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		writePicture(StoragePaths.headTempPath, 80, 70);
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = shadowOf(activity).getNextStartedActivity();
		assertEquals(Uri.fromFile(new File(StoragePaths.headTempPath)), crop.getData());
		assertEquals(Uri.fromFile(new File(StoragePaths.headSelectPath)), crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		// The crop result overwrites headSelectPath with a 40x30 picture, so the avatar shown next
		// differs in size from the album one.
		writePicture(StoragePaths.headSelectPath, 40, 30);
		shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
		waitForTheAvatar(30);
	}

	@Test
	public void logoutLogsInAsAGuestAndOpensTheLoginScreen() {
		// Logout starts the login screen at once, while the switch to a guest session is awaited.
		activity.findViewById(R.id.logout_button).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		Wait.until("the guest session", () -> !UIHelper.isLogon());
	}
}
