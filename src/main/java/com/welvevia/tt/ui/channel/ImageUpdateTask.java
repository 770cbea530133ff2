/*
 * The UI-thread half of the ring update: sets the bitmap from BitmapTask on the flower button. A
 * null bitmap clears the image.
 */
package com.welvevia.tt.ui.channel;

import android.graphics.Bitmap;

class ImageUpdateTask implements Runnable {
	final BitmapTask task;
	final Bitmap bitmap;

	ImageUpdateTask(BitmapTask task, Bitmap bitmap) {
		this.task = task;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		this.task.owner.flowerButton.setImageBitmap(this.bitmap);
	}
}
