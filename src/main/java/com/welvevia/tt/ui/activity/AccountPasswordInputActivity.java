/*
 * Collects a password for the phone number passed in the launching intent and enables the next
 * button only once the password has at least six characters. A separate click listener, text
 * watcher, AccountRegisterThread and runnables are each given this activity and call back into its
 * package-private methods. handleRegisterResult branches on resultCode, and only code 0 leads on
 * to submitRegister. That sends a forced password login built from the stored phone number and
 * password.
 */
package com.welvevia.tt.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.req.LoginReq;
import com.welvevia.tt.ui.channel.ChannelManager;
import com.welvevia.tt.ui.manager.AccountManager;
import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.utils.MyToast;
import com.welvevia.tt.utils.UIHelper;

public class AccountPasswordInputActivity extends BaseActivity {

	TextView		titleView;
	ImageView		backButton;
	Button			nextButton;
	EditText		passwordEdit;

	String			phoneNum;
	String			sns;
	String			password;
	/**
	 * Starts at -1, which handleRegisterResult treats as a generic failure; only -7 and 0 get
	 * their own branches.
	 */
	int				resultCode	= -1;

	AccountPasswordClickListener	clickListener	= new AccountPasswordClickListener(this);

	Runnable		registerResultRunnable	= new AccountRegisterResultRunnable(this);
	Runnable		retryRunnable	= new EnableButtonRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_password_input);
		initViews();
		// phoneNum becomes the login account in submitRegister; sns is only stored here.
		phoneNum = getIntent().getExtras().getString("phonenum");
		sns = getIntent().getExtras().getString("sns");
	}


	void initViews() {
		titleView = (TextView) findViewById(R.id.title_text_view);
		backButton = (ImageView) findViewById(R.id.back_image_view);

		passwordEdit = (EditText) findViewById(R.id.password_edit_text_view);
		nextButton = (Button) findViewById(R.id.next_button);

		titleView.setText("设置密码");
		backButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
	}

	void checkPasswordInput() {
		// Caching the text here is what gives submitRegister its password, so it holds the last
		// value the watcher saw.
		password = passwordEdit.getText().toString();
		// For example, "abcde" (5 chars) disables the button and "abcdef" (6) enables it.
		if (password.isEmpty() || password.length() < 6) {
			nextButton.setEnabled(false);
		} else {
			nextButton.setEnabled(true);
		}
	}

	void goBack() {
		onBackPressed();
	}

	void startRegisterThread() {
		// Making the button unclickable blocks repeat taps while the thread runs; every
		// non-success branch of handleRegisterResult makes it clickable again.
		nextButton.setClickable(false);
		new AccountRegisterThread(this).start();
	}

	void handleRegisterResult() {
		if (resultCode == -7) {
			nextButton.setClickable(true);
			MyToast.show("验证码输入错误");
		} else if (resultCode == 0) {
			MyToast.show("注册成功");
			// On success the button stays unclickable, because a login request follows.
			submitRegister();
		} else {
			nextButton.setClickable(true);
			MyToast.show("注册失败，请稍后再试");
		}
	}

	void submitRegister() {
		AccountLoginResultCallback callback = new AccountLoginResultCallback(this);

		LoginReq request = new LoginReq();
		request.nLoginType = LoginReq.LOGIN_TYPE_PASS;
		request.szAccount = phoneNum;
		request.szPassWord = password;
		request.forceLogin = 1;

		ImUserManager.getInstance().sendLogin(request, callback);
	}

	void gotoMainAfterLogin() {
		// Clears account and channel state before UIHelper.gotoMain opens the main screen.
		AccountManager.getInstance().logout();
		ChannelManager.getInstance().leaveChannel();
		UIHelper.gotoMain(this);		
	}
}
