/*
 * Re-enables the login button and hides loading; because it touches views, it must run on the main
 * thread.
 */
package com.welvevia.tt.ui.activity;

class LoginRetryTask implements Runnable {

	final LoginActivity loginActivity;

	LoginRetryTask(LoginActivity a) {
		this.loginActivity = a;
	}

	@Override
	public void run() {
		this.loginActivity.loginButton.setEnabled(true);
		this.loginActivity.showLoading(false);
	}
}
