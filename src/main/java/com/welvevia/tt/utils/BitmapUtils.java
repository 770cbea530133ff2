package com.welvevia.tt.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * Bitmap helpers for cached face and icon files and for drawable sizes.
 */
public class BitmapUtils {

	/**
	 * Decodes an image file. While the image is at least twice the view's laid-out size it is
	 * decoded at half size again (inSampleSize 2, 4, ...); a view not yet laid out gets full size.
	 * Returns null when the file cannot be decoded.
	 */
	public static Bitmap getImageFromDisk(String path, ImageView view) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		int w = view != null ? view.getWidth() : 0;
		int h = view != null ? view.getHeight() : 0;
		int sample = 1;
		while (w > 0 && h > 0 && opts.outWidth / (sample * 2) >= w && opts.outHeight / (sample * 2) >= h) {
			sample *= 2;
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, opts);
	}

	/**
	 * Width in pixels of a drawable resource as the screen density scales it.
	 */
	public static int getDrawableWidth(Context context, int resId) {
		return context.getResources().getDrawable(resId).getIntrinsicWidth();
	}
}
