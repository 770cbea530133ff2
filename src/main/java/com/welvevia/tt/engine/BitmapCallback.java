/*
 * Receives each decoded video frame from VideoEngine as a Bitmap.
 */
package com.welvevia.tt.engine;

import android.graphics.Bitmap;

public interface BitmapCallback {
	public void onBitmapReady(Bitmap bitmap);
}
