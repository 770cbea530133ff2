// Stand-in replacement of the org.liushui.mycommons helper library, written from the app's callers.
package org.liushui.mycommons.android.image;

import android.graphics.Bitmap;

public interface OnImageLoadCallback {
	/** Called on the main thread with the loaded image. */
	void onCallback(ImageLoadItem item, Bitmap bitmap);
}
