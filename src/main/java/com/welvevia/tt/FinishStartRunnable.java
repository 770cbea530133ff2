/*
 * Posted by each startup event; each run retries StartActivity.gotoMainActivity's three-flag
 * check.
 */
package com.welvevia.tt;

class FinishStartRunnable implements Runnable {

	final StartActivity activity;

	FinishStartRunnable(StartActivity act) {
		this.activity = act;
	}

	@Override
	public void run() {
		activity.gotoMainActivity();
	}

}
