/*
 * Walks the phone registration flow across RegisterActivity, SMSCodeVerifyActivity and
 * AccountPasswordInputActivity, building each screen from the intent the previous one started.
 * askCode is the shared entry point: it submits a number, waits for either a started screen or a
 * dialog other than the loading one, and returns the started intent or null. Codes are read back
 * through WebStandIn.lastCode, and ServerStandIn.addAccount presets accounts. setUp resets the
 * static codeSent flag, which would otherwise carry over between tests in the same JVM.
 */
package com.welvevia.tt.ui.activity;

import static com.welvevia.tt.Session.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.welvevia.tt.R;
import com.welvevia.tt.Session;
import com.welvevia.tt.Wait;
import java.time.Duration;
import com.welvevia.tt.db.ConfigDBInterface;
import com.welvevia.tt.ui.manager.ImUserManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import standin.server.ServerStandIn;
import standin.web.WebStandIn;

/** Registering by phone: the number, the SMS code, the password, then the login. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

	@Before
	public void setUp() {
		Session.start();
		// As in a fresh process: no code has been sent yet.
		SMSCodeVerifyActivity.codeSent = false;
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Enters the phone on the register screen and waits for the screen it opens. */
	static Intent askCode(RegisterActivity register, String phone) {
		type(register, R.id.register_input_phone, phone);
		// A valid number enables the next button, which must hold before the click sends anything.
		assertTrue(register.findViewById(R.id.register_next).isEnabled());
		register.findViewById(R.id.register_next).performClick();
		// Ends on whichever answer comes first: a started screen, or a showing dialog that is not
		// the loading dialog. && binds tighter than ||, so the three dialog checks group together.
		Wait.until("the code answer", () -> shadowOf(register).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog() != register.loadingDialog);
		// Returns null when the answer was a dialog, as for an already registered number.
		return shadowOf(register).getNextStartedActivity();
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		// Fails early if the intent targets a different screen than the one about to be built.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().visible().get();
	}

	@Test
	public void aNewPhoneGoesThroughCodeAndPasswordToTheMainScreen() {
		String phone = "13800138000";
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().visible().get();
		SMSCodeVerifyActivity sms = open(SMSCodeVerifyActivity.class, askCode(register, phone));
		assertEquals(phone, ((TextView) sms.findViewById(R.id.sms_code_phone)).getText().toString());
		// While a code is fresh, the resend text starts with a bracketed countdown.
		assertTrue(((TextView) sms.findViewById(R.id.sms_code_again)).getText().toString().startsWith("重新发送("));
		type(sms, R.id.sms_code_input, WebStandIn.lastCode(phone));
		assertTrue(sms.findViewById(R.id.sms_code_next).isEnabled());
		sms.findViewById(R.id.sms_code_next).performClick();
		AccountPasswordInputActivity password = open(AccountPasswordInputActivity.class, shadowOf(sms).getNextStartedActivity());
		type(password, R.id.password_edit_text_view, "pass12");
		assertTrue(password.findViewById(R.id.next_button).isEnabled());
		password.findViewById(R.id.next_button).performClick();
		// The password screen finishing marks the end of the login; the started main screen and
		// the success toast are checked after it.
		Wait.until("the login", password::isFinishing);
		assertEquals(MainActivity.class.getName(), shadowOf(password).getNextStartedActivity().getComponent().getClassName());
		assertEquals("登录成功", toast());
		// The new account is the one logged in: its login is saved for the next start.
		Wait.until("the saved login", () -> ConfigDBInterface.instance().getLastestLoginAccount() != null
				&& phone.equals(ConfigDBInterface.instance().getLastestLoginAccount().account));
		// isLoggedIn is checked only after the saved login matches, so it reflects the finished
		// login.
		assertTrue(ImUserManager.getInstance().isLoggedIn());
	}

	@Test
	public void aWrongNumberIsFlaggedTheAgreementOpensAndARegisteredNumberOffersTheLogin() {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().visible().get();
		// 12812345678 is refused as it is typed: next stays disabled and the error text shows.
		type(register, R.id.register_input_phone, "12812345678");
		assertFalse(register.findViewById(R.id.register_next).isEnabled());
		assertEquals(View.VISIBLE, register.findViewById(R.id.register_error).getVisibility());
		register.findViewById(R.id.register_agreement).performClick();
		// The agreement link starts an intent whose data is the agreement URL.
		assertEquals("http://www.app.example/contact.jsp?type=agreement", shadowOf(register).getNextStartedActivity().getDataString());
		// With the number already registered, the code request answers with a dialog instead of
		// the SMS screen, so askCode returns null.
		ServerStandIn.addAccount("13912345678", "secret");
		assertEquals(null, askCode(register, "13912345678"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("该账户已经被注册，是否直接登录？", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
		// btn_left takes the offered login: the login screen gets the number as phonenum, and the
		// register screen finishes.
		dialog.findViewById(R.id.btn_left).performClick();
		Intent login = shadowOf(register).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("13912345678", login.getStringExtra("phonenum"));
		assertTrue(register.isFinishing());
	}

	@Test
	public void aCodeCanBeAskedForAgainWhenTheCountdownEndsAndTheSameNumberSkipsANewRequest() {
		String phone = "13600000002";
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().visible().get();
		SMSCodeVerifyActivity sms = open(SMSCodeVerifyActivity.class, askCode(register, phone));
		TextView again = (TextView) sms.findViewById(R.id.sms_code_again);
		assertFalse(again.isEnabled());
		// Idling the main looper for 60 seconds runs the countdown out, after which the resend
		// text has no count and is enabled.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("重新发送", again.getText().toString());
		assertTrue(again.isEnabled());
		again.performClick();
		// A resend restarts the countdown and disables the button again.
		Wait.until("the new countdown", () -> again.getText().toString().startsWith("重新发送(") && !again.isEnabled());
		String code = WebStandIn.lastCode(phone);
		// Pressing next again with the same number starts the SMS screen, but the last code stays
		// the one from the resend.
		register.findViewById(R.id.register_next).performClick();
		assertEquals(SMSCodeVerifyActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
		assertEquals(code, WebStandIn.lastCode(phone));
	}

	@Test
	public void aWrongCodeIsRefusedAndNextWorksAgain() {
		String phone = "15000000001";
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().visible().get();
		SMSCodeVerifyActivity sms = open(SMSCodeVerifyActivity.class, askCode(register, phone));
		String code = WebStandIn.lastCode(phone);
		// Picks a six-digit code that is certain to differ from the real one.
		type(sms, R.id.sms_code_input, code.equals("000000") ? "111111" : "000000");
		sms.findViewById(R.id.sms_code_next).performClick();
		AccountPasswordInputActivity password = open(AccountPasswordInputActivity.class, shadowOf(sms).getNextStartedActivity());
		type(password, R.id.password_edit_text_view, "pass12");
		password.findViewById(R.id.next_button).performClick();
		// The next button cannot be clicked while the request is out and becomes clickable again
		// once the wrong-code toast shows. The screen stays open.
		assertFalse(password.findViewById(R.id.next_button).isClickable());
		Wait.until("the refusal", () -> "验证码输入错误".equals(toast()));
		assertTrue(password.findViewById(R.id.next_button).isClickable());
		assertFalse(password.isFinishing());
	}
}
