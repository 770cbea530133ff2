/*
 * Runs the first step of phone registration. checkPhoneInput enables the next button only for a
 * valid eleven-digit number. requestCode either reuses a number whose code was already sent or
 * shows loading and starts RegisterCodeFetchThread. onCodeResult then reads codeStatus: -2 shows
 * the already-registered dialog, -1 shows a failure toast, and 0 records verifiedPhone and opens
 * SMSCodeVerifyActivity with the number under "phonenum". Each loading dialog posts a 15-second
 * timeout task, which is removed when loading is dismissed.
 */
package com.welvevia.tt.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.ui.dialog.LoadingDialog;
import com.welvevia.tt.ui.dialog.TwoButtonDialog;
import com.welvevia.tt.utils.MyToast;

public class RegisterActivity extends BaseActivity {

	RegisterClickListener clickListener = new RegisterClickListener(this);

	TextView titleView;
	ImageView backButton;
	EditText phoneEdit;
	TextView errorText;
	Button nextButton;
	TextView agreementText;

	Dialog registeredDialog;

	String phoneNum;
	/**
	 * Holds the number whose code was last sent successfully; requestCode compares against it to
	 * skip a second request for the same number.
	 */
	String verifiedPhone;
	// -2: already registered, -1: request failed, 0: code sent
	int codeStatus = -1;

	Runnable codeResultTask = new RegisterCodeResultRunnable(this);
	Runnable codeTimeoutTask = new RegisterCodeTimeoutRunnable(this);

	Dialog loadingDialog;
	
	/**
	 * Accepts exactly eleven digits: a 1, then 3, 4, 5 or 8, then nine more digits. For example,
	 * 13812345678 passes and 12812345678 fails. Null or empty input returns false before the regex
	 * runs.
	 */
	public static boolean isValidPhone(String p) {
		if (TextUtils.isEmpty(p)) {
			return false;
		}
		return p.matches("[1][3458]\\d{9}");
	}

	void initViews() {
		this.titleView = (TextView) findViewById(R.id.titlebar_title);
		this.backButton = (ImageView) findViewById(R.id.titlebar_back);
		this.phoneEdit = (EditText) findViewById(R.id.register_input_phone);
		this.errorText = (TextView) findViewById(R.id.register_error);
		this.nextButton = (Button) findViewById(R.id.register_next);
		this.agreementText = (TextView) findViewById(R.id.register_agreement);

		this.titleView.setText("立即注册");
		this.agreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		this.backButton.setOnClickListener(this.clickListener);
		this.nextButton.setOnClickListener(this.clickListener);
		this.agreementText.setOnClickListener(this.clickListener);
		this.phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
	}

	void createRegisteredDialog() {
		TwoButtonDialog dialogContainer = new TwoButtonDialog(this);
		dialogContainer.setButtonTexts("直接登录", "取消");
		dialogContainer.setTitle("提示");
		dialogContainer.setMessage("该账户已经被注册，是否直接登录？");
		dialogContainer.setListener(new RegisterDialogListener(this));
		this.registeredDialog = dialogContainer.create();
		this.registeredDialog.setCancelable(false);
		this.registeredDialog.setCanceledOnTouchOutside(false);
	}

	void checkPhoneInput() {
		this.phoneNum = this.phoneEdit.getText().toString();
		// Any length other than 11 hides and clears the error and disables next, so the error
		// appears only for a full-length number that fails isValidPhone.
		if (this.phoneNum.isEmpty() || this.phoneNum.length() != 11) {
			this.errorText.setVisibility(View.GONE);
			this.errorText.setText("");
			this.nextButton.setEnabled(false);
		} else if (isValidPhone(this.phoneNum)) {
			this.nextButton.setEnabled(true);
		} else {
			this.nextButton.setEnabled(false);
			this.errorText.setVisibility(View.VISIBLE);
			this.errorText.setText("手机号输入错误，请核对后重新输入");
		}
	}

	void openAgreement() {
		Uri uri = Uri.parse("http://www.app.example/contact.jsp?type=agreement");
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(it);
	}

	void requestCode() {
		// A request is made when no code has been sent yet or the number has changed since;
		// re-entering the same number goes straight to the code screen.
		if (this.verifiedPhone == null || !this.verifiedPhone.equals(this.phoneNum)) {
			showLoading();
			Thread t = new RegisterCodeFetchThread(this);
			t.start();
		} else {
			goToSmsVerify();
		}
	}

	void onCodeResult() {
		dismissLoading();
		// codeStatus starts at -1, so if nothing sets it the failure toast is shown; any value
		// other than -2, -1 or 0 only dismisses loading.
		if (this.codeStatus == -2) {
			this.registeredDialog.show();
		} else {
			if (this.codeStatus == -1) {
				MyToast.show("获取验证码失败，请稍后再重试！");
			} else if (this.codeStatus == 0) {
				this.verifiedPhone = this.phoneNum;
				goToSmsVerify();
			}
		}
	}

	void goToSmsVerify() {
		Intent intent = new Intent(this, SMSCodeVerifyActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("phonenum", this.phoneNum);
		intent.putExtras(bundle);
		startActivityForResult(intent, 122);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_right_out);
	}

	void goToLogin() {
		Intent intent = new Intent(this, LoginActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("phonenum", this.phoneNum);
		intent.putExtras(bundle);
		startActivity(intent);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_right_out);
		finish();
	}

	void finishActivity() {
		finish();
	}

	/**
	 * The dialog is created once and reused. Each call posts codeTimeoutTask to fire after 15000
	 * ms unless dismissLoading removes it first.
	 */
	void showLoading() {
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.show(this, "正在申请验证码...");
		}
		getHandler().postDelayed(codeTimeoutTask, 15000);
		loadingDialog.show();
	}

	void dismissLoading() {
		getHandler().removeCallbacks(codeTimeoutTask);
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_login_register);

		this.initViews();
		this.createRegisteredDialog();
	}

}
