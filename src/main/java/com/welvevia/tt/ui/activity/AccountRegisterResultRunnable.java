/*
 * Runnable that, when run, calls handleRegisterResult on the AccountPasswordInputActivity it was
 * built with.
 */
package com.welvevia.tt.ui.activity;

class AccountRegisterResultRunnable implements Runnable {

	final AccountPasswordInputActivity activity;

	AccountRegisterResultRunnable(AccountPasswordInputActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		this.activity.handleRegisterResult();
	}

}
