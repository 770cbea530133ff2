/*
 * Finishes the login screen on any click, whichever view the listener is attached to.
 */
package com.welvevia.tt.ui.activity;

import android.view.View;

class LoginCloseClickListener implements View.OnClickListener {
	final LoginActivity loginActivity;

	LoginCloseClickListener(LoginActivity a) {
		this.loginActivity = a;
	}

	@Override
	public void onClick(View v) {
		this.loginActivity.finish();
	}
}
