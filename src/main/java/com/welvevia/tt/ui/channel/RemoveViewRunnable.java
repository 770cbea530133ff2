/*
 * Posted task that detaches the animated child from its container after the exit animation ends.
 */
package com.welvevia.tt.ui.channel;

class RemoveViewRunnable implements Runnable {
	final RemoveViewAnimationListener owner;

	RemoveViewRunnable(RemoveViewAnimationListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.container.removeView(owner.child);
	}
}
