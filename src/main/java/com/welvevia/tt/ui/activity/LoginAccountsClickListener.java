/*
 * Click listener that sends every tap to showAccountPopup on its LoginActivity and ignores which
 * view was clicked.
 */
package com.welvevia.tt.ui.activity;

import android.view.View;

class LoginAccountsClickListener implements View.OnClickListener {
	final LoginActivity loginActivity;

	LoginAccountsClickListener(LoginActivity a) {
		this.loginActivity = a;
	}

	@Override
	public void onClick(View v) {
		// Shows the history account popup.
		this.loginActivity.showAccountPopup();
	}
}
