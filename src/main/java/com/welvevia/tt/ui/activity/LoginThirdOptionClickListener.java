package com.welvevia.tt.ui.activity;

import android.view.View;

class LoginThirdOptionClickListener implements View.OnClickListener {
	final LoginActivity loginActivity;

	LoginThirdOptionClickListener(LoginActivity a) {
		this.loginActivity = a;
	}

	@Override
	public void onClick(View v) {
		// Opens registration.
		this.loginActivity.goRegister();
	}
}
