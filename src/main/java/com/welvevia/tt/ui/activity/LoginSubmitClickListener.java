/*
 * Click listener that sends every tap to doLogin on its LoginActivity and ignores the clicked
 * view.
 */
package com.welvevia.tt.ui.activity;

import android.view.View;

class LoginSubmitClickListener implements View.OnClickListener {
	final LoginActivity loginActivity;

	LoginSubmitClickListener(LoginActivity a) {
		this.loginActivity = a;
	}

	@Override
	public void onClick(View v) {
		// Starts a normal login.
		this.loginActivity.doLogin();
	}
}
