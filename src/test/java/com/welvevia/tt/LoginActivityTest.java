/*
 * Robolectric tests that drive LoginActivity through its views: they fill the fields, click
 * buttons, and check toasts, the result code, the saved-account store and the log. Each test
 * starts from Session.start and opens its own activity, and waits with Wait.until for steps that
 * finish asynchronously.
 */
package com.welvevia.tt;

import static com.welvevia.tt.Session.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.welvevia.tt.db.ConfigDBInterface;
import com.welvevia.tt.ui.activity.LoginActivity;
import com.welvevia.tt.ui.activity.RegisterActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The login screen: account and password, saved accounts, guest login. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Before
	public void setUp() {
		Session.start();
	}

	static LoginActivity open() {
		return Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
	}

	static void enter(LoginActivity activity, String account, String password) {
		((EditText) activity.findViewById(R.id.account)).setText(account);
		((EditText) activity.findViewById(R.id.password)).setText(password);
		activity.findViewById(R.id.login).performClick();
	}

	@Test
	public void aWrongPasswordShowsTheServersErrorAndTheRightOneReturnsOk() {
		LoginActivity activity = open();
		enter(activity, "tt1001", "000000");
		Wait.until("the error", () -> "密码错误".equals(toast()));
		// The second attempt waits until the login button is enabled again after the failed one.
		Wait.until("the form back", () -> activity.findViewById(R.id.login).isEnabled());
		enter(activity, "tt1001", "123456");
		// A successful login finishes the activity with RESULT_OK.
		Wait.until("the login", activity::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// The passwords went to the server, but to no log line.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// The wrong password is matched only in quotes, so other runs of six zeros in a log
			// line don't fail the test; the right one is matched anywhere.
			assertFalse(item.msg, item.msg.contains("\"000000\"") || item.msg.contains("123456"));
		}
	}

	@Test
	public void emptyFieldsAreRefusedBeforeAnythingIsSent() {
		LoginActivity activity = open();
		enter(activity, "", "123456");
		// Both refusals are checked right after the click without waiting, so the check must run
		// before any request goes out.
		assertEquals("账号不能为空", toast());
		enter(activity, "tt1001", "");
		assertEquals("密码不能为空", toast());
	}

	@Test
	public void quickLoginEntersAsGuest() {
		LoginActivity activity = open();
		// The view with id forget_password is the guest login entry on this screen.
		activity.findViewById(R.id.forget_password).performClick();
		Wait.until("the guest login", activity::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void aSavedAccountIsOfferedAndCanBeDeletedFromThePopup() {
		// The account logged in beforehand should come back pre-filled and as the only entry of
		// the popup list.
		Session.login("tt1001", "123456");
		LoginActivity activity = open();
		assertEquals("tt1001", ((EditText) activity.findViewById(R.id.account)).getText().toString());
		activity.findViewById(R.id.delete_account).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView list = popup.getContentView().findViewById(R.id.lv_accountlist);
		// populateItems makes the ListView create its rows without a layout pass, so getChildAt
		// can find them.
		shadowOf(list).populateItems();
		assertEquals(1, list.getChildCount());
		list.getChildAt(0).findViewById(R.id.img_close).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) confirm.findViewById(R.id.tv_message)).getText().toString().contains("tt1001"));
		// The left button confirms; afterwards the saved-account list is empty and the popup has
		// closed.
		confirm.findViewById(R.id.btn_left).performClick();
		assertTrue(ConfigDBInterface.instance().getHistoryLoginAccountList().isEmpty());
		assertTrue(!popup.isShowing());
	}

	@Test
	public void registerLinkOpensRegistrationAndCloseFinishes() {
		LoginActivity activity = open();
		activity.findViewById(R.id.register).performClick();
		assertEquals(RegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The close button is tried on a fresh instance.
		LoginActivity other = open();
		other.findViewById(R.id.login_close).performClick();
		assertTrue(other.isFinishing());
	}
}
