package com.welvevia.tt.ui.activity;

import android.view.View;

class LoginOnlineClickListener implements View.OnClickListener {
	final LoginActivity loginActivity;

	LoginOnlineClickListener(LoginActivity a) {
		this.loginActivity = a;
	}

	@Override
	public void onClick(View v) {
		// Toggles between logging in online and invisible.
		this.loginActivity.toggleLoginOnline();
	}
}
