package com.welvevia.tt.ui.activity;

import android.view.View;

class LoginFirstOptionClickListener implements View.OnClickListener {
	final LoginActivity loginActivity;

	LoginFirstOptionClickListener(LoginActivity a) {
		this.loginActivity = a;
	}

	@Override
	public void onClick(View v) {
		// Starts a normal login.
		this.loginActivity.doLogin();
	}
}
