package com.welvevia.tt.ui.channel;

import android.graphics.Bitmap;

/**
 * Builds the ring bitmap for the given progress, then hands it to the view.
 */
class RingBitmapTask implements Runnable {
	final int position;

	final ChatInputBar owner;

	RingBitmapTask(ChatInputBar owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void run() {
		Bitmap ring = owner.buildRingBitmap(position);
		// The bitmap is applied through ringImage.post, which runs it on the UI thread.
		owner.ringImage.post(new RingBitmapSetter(this, ring));
	}

}
