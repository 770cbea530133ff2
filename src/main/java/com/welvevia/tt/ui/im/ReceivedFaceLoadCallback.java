/*
 * Sets a loaded avatar, drawn as a CircleDrawable, on the given image view. When loading yields a
 * null bitmap, the default_face resource is decoded and used instead, so the view always receives
 * an image. The view is used without a null check.
 */
package com.welvevia.tt.ui.im;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.req.FaceFilesReq.FaceListItem;
import com.welvevia.tt.ui.app.MyApplication;
import com.welvevia.tt.ui.manager.FaceLoadCallback;
import com.welvevia.tt.ui.widget.CircleDrawable;

class ReceivedFaceLoadCallback implements FaceLoadCallback {
	final ChatMsgAdapter adapter;

	ReceivedFaceLoadCallback(ChatMsgAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onFaceLoaded(FaceListItem item, Bitmap bitmap, ImageView view) {
		CircleDrawable drawable;
		if (null != bitmap) {
			drawable = new CircleDrawable(bitmap);
		} else {
			bitmap = BitmapFactory.decodeResource(
					MyApplication.getInstance().getResources(),
					R.drawable.default_face);
			drawable = new CircleDrawable(bitmap);
		}
		view.setImageDrawable(drawable);
	}
}
