/*
 * Background job that builds the ring bitmap for one progress value, then posts a RingBitmapSetter
 * so the view updates on its own thread.
 */
package com.welvevia.tt.ui.channel;

import android.graphics.Bitmap;

class RingBitmapTask implements Runnable {
	final int progress;

	final ChatInputBar owner;

	RingBitmapTask(ChatInputBar owner, int progress) {
		this.owner = owner;
		this.progress = progress;
	}

	@Override
	public void run() {
		Bitmap ring = owner.buildRingBitmap(progress);
		owner.ringImage.post(new RingBitmapSetter(this, ring));
	}

}
