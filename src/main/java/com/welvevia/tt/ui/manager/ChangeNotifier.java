/*
 * Runnable that, when run, calls onChanged on every listener in the owner's changeListeners list.
 */
package com.welvevia.tt.ui.manager;

class ChangeNotifier implements Runnable {

	final ImUserManager owner;
	ChangeNotifier(ImUserManager o) {
		owner = o;
	}
	@Override
	public void run() {
		for (ChangeListener l : owner.changeListeners) {
			l.onChanged();
		}
	}
	
}
