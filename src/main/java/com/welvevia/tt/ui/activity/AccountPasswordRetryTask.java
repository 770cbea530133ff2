package com.welvevia.tt.ui.activity;

/**
 * Runnable that calls handleRegisterResult on the activity it was built with, for posting to a
 * handler.
 */
class AccountPasswordRetryTask implements Runnable {

	final AccountPasswordInputActivity activity;

	AccountPasswordRetryTask(AccountPasswordInputActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		this.activity.handleRegisterResult();
	}

}
