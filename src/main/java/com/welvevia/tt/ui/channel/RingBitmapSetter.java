/*
 * Runs on the ring view's thread and sets the bitmap built by RingBitmapTask; a null bitmap clears
 * the image.
 */
package com.welvevia.tt.ui.channel;

import android.graphics.Bitmap;

class RingBitmapSetter implements Runnable {
	final Bitmap bitmap;
	final RingBitmapTask task;

	RingBitmapSetter(RingBitmapTask task, Bitmap bitmap) {
		this.task = task;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		task.owner.ringImage.setImageBitmap(bitmap);
	}

}
