/*
 * Runnable that passes the owner's current mainChar showId to each ShowIdListener, reading it when
 * run.
 */
package com.welvevia.tt.ui.manager;

class ShowIdNotifier implements Runnable {
	final ImUserManager owner;
	ShowIdNotifier(ImUserManager o) {
		owner = o;
	}
	@Override
	public void run() {
		for (ShowIdListener si : owner.showIdListeners) {
			si.onShowIdChanged(owner.mainChar.showId);
		}
	}
}
