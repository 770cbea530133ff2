/*
 * Click listener that sends every tap to goRegister on its LoginActivity and ignores the clicked
 * view.
 */
package com.welvevia.tt.ui.activity;

import android.view.View;

class LoginRegisterClickListener implements View.OnClickListener {
	final LoginActivity loginActivity;

	LoginRegisterClickListener(LoginActivity a) {
		this.loginActivity = a;
	}

	@Override
	public void onClick(View v) {
		// Opens registration.
		this.loginActivity.goRegister();
	}
}
