/*
 * Click listener that sends every tap to doQuickLogin on its LoginActivity and ignores the clicked
 * view.
 */
package com.welvevia.tt.ui.activity;

import android.view.View;

class LoginQuickClickListener implements View.OnClickListener {
	final LoginActivity loginActivity;

	LoginQuickClickListener(LoginActivity a) {
		this.loginActivity = a;
	}

	@Override
	public void onClick(View v) {
		// Starts a quick login.
		this.loginActivity.doQuickLogin();
	}
}
