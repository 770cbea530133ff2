/*
 * Runs the code-entry step of registration and guards the resend button with a 60-second
 * countdown. The static codeSent and sendTime outlive each screen instance, so onCreate resumes
 * the remaining countdown from the first send instead of restarting it. A resend runs
 * SMSCodeFetchThread. onSendResult reads status, and 0 restamps sendTime and starts a fresh
 * countdown. Once at least six characters are entered, goToPassword passes the phone and code on
 * to AccountPasswordInputActivity.
 */
package com.welvevia.tt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.utils.MyToast;

public class SMSCodeVerifyActivity extends BaseActivity {

	SMSCodeClickListener clickListener = new SMSCodeClickListener(this);

	Runnable sendResultTask = new SMSCodeSendResultRunnable(this);

	TextView titleView;
	ImageView backButton;

	TextView phoneText;
	EditText codeEdit;

	TextView resendText;
	TextView nextText;

	SMSResendTimer countDownTimer;

	/**
	 * Shared by all instances for the life of the process, and set true at the end of the first
	 * onCreate.
	 */
	static boolean codeSent = false;
	static long sendTime = 0;
	String phone;
	String code;
	int status = -1;

	void initViews() {
		this.titleView = (TextView) findViewById(R.id.titlebar_title);
		this.backButton = (ImageView) findViewById(R.id.titlebar_back);
		this.codeEdit = (EditText) findViewById(R.id.sms_code_input);
		this.phoneText = (TextView) findViewById(R.id.sms_code_phone);
		this.resendText = (TextView) findViewById(R.id.sms_code_again);
		this.nextText = (TextView) findViewById(R.id.sms_code_next);

		this.titleView.setText("填写验证码");

		this.backButton.setOnClickListener(this.clickListener);
		this.nextText.setOnClickListener(this.clickListener);
		this.resendText.setOnClickListener(this.clickListener);

		// Requires the starting intent to carry extras with "phonenum", as
		// RegisterActivity.goToSmsVerify supplies.
		this.phone = getIntent().getExtras().getString("phonenum");
		this.phoneText.setText(this.phone);

		this.codeEdit.addTextChangedListener(new CodeTextWatcher(this));
	}

	void onSendResult() {
		if (this.status == -2) {
			MyToast.show("该手机已经被注册");
		} else {
			if (this.status == -1) {
				MyToast.show("获取验证码失败，请稍后再重试！");
			} else if (this.status == 0) {
				SMSCodeVerifyActivity.sendTime = SystemClock.elapsedRealtime();
				countDownTimer = new SMSResendTimer(SMSCodeVerifyActivity.this,
						60 * 1000, 1000);
				countDownTimer.start();
			}
		}
	}

	void checkCodeInput() {
		this.code = this.codeEdit.getText().toString();
		// Next is enabled at six or more characters; there is no upper bound and no digit check
		// here.
		if (this.code.isEmpty() || this.code.length() < 6) {
			this.nextText.setEnabled(false);
		} else {
			this.nextText.setEnabled(true);
		}
	}

	void goBack() {
		onBackPressed();
	}

	void goToPassword() {
		Intent intent = new Intent(this, AccountPasswordInputActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("phonenum", this.phone);
		bundle.putString("sns", this.code);
		intent.putExtras(bundle);
		startActivity(intent);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_right_out);
	}

	void resendCode() {
		Thread t = new SMSCodeFetchThread(this);
		t.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_register_sms);

		this.initViews();

		if (codeSent) {
			// Example: a code sent at 100000 ms with the screen reopened at 125000 ms gives dif
			// 25000, so the countdown runs for the remaining 35000 ms. At a dif of 60000 or more,
			// resend is enabled at once.
			int now = (int) SystemClock.elapsedRealtime();
			int dif = now - (int) (SMSCodeVerifyActivity.sendTime);
			if (dif >= 60 * 1000) {
				this.resendText.setEnabled(true);
			} else {
				countDownTimer = new SMSResendTimer(SMSCodeVerifyActivity.this,
						60 * 1000 - dif, 1000);
				countDownTimer.start();
			}
		} else {
			SMSCodeVerifyActivity.sendTime = SystemClock.elapsedRealtime();
			countDownTimer = new SMSResendTimer(SMSCodeVerifyActivity.this,
					60 * 1000, 1000);
			countDownTimer.start();
		}

		SMSCodeVerifyActivity.codeSent = true;
	}

	/**
	 * The countdown stops with the screen; onCreate resumes it from sendTime when it opens again.
	 */
	@Override
	protected void onDestroy() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

}
