package com.welvevia.tt.ui.activity;

import android.view.View;

class LoginOnlineClickListener implements View.OnClickListener {
	final LoginActivity loginActivity;

	LoginOnlineClickListener(LoginActivity a) {
		this.loginActivity = a;
	}

	@Override
	public void onClick(View v) {
		// Toggles whether the password is visible.
		this.loginActivity.togglePasswordVisible();
	}
}
