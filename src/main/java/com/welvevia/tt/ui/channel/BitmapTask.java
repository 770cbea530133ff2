/*
 * Draws the progress ring on a background thread, then posts the bitmap to the flower button so it
 * is applied on that view's UI thread.
 */
package com.welvevia.tt.ui.channel;

import android.graphics.Bitmap;

class BitmapTask implements Runnable {
	final ChannelGiftController owner;
	final int ringProgress;

	BitmapTask(ChannelGiftController owner, int ringProgress) {
		this.owner = owner;
		this.ringProgress = ringProgress;
	}

	@Override
	public void run() {
		Bitmap result = this.owner.makeRingBitmap(this.ringProgress);
		this.owner.flowerButton.post(new ImageUpdateTask(this, result));
	}
}
