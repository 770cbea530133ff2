/*
 * Puts a loaded face bitmap into its ImageView as a CircleDrawable, and falls back to the
 * defaulthead resource when no bitmap arrived.
 */
package com.welvevia.tt.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.req.FaceFilesReq;
import com.welvevia.tt.ui.app.MyApplication;
import com.welvevia.tt.ui.manager.FaceLoadCallback;
import com.welvevia.tt.ui.widget.CircleDrawable;

class FaceImageLoadCallback implements FaceLoadCallback {

	final LoginActivity loginActivity;

	FaceImageLoadCallback(LoginActivity a) {
		this.loginActivity = a;
	}

	@Override
	public void onFaceLoaded(FaceFilesReq.FaceListItem item, Bitmap bmp, ImageView iv) {
		if (bmp != null) {
			iv.setImageDrawable(new CircleDrawable(bmp));
		} else {
			// The fallback bitmap is decoded from resources on each null result rather than kept,
			// and gets the same CircleDrawable wrapping as a loaded face.
			Bitmap defaultBmp = BitmapFactory
			.decodeResource(
					MyApplication.getInstance()
					.getResources(),
					R.drawable.defaulthead);
iv.setImageDrawable(new CircleDrawable(defaultBmp));
		}
	}

}
