package com.welvevia.tt.ui.im;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.req.FaceFilesReq.FaceListItem;
import com.welvevia.tt.ui.app.MyApplication;
import com.welvevia.tt.ui.manager.FaceLoadCallback;
import com.welvevia.tt.ui.widget.CircleDrawable;

/**
 * Puts a loaded face into the row's ImageView as a round drawable.
 */
class ChatFaceLoadCallback implements FaceLoadCallback {
	final ChatListAdapter adapter;

	ChatFaceLoadCallback(ChatListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onFaceLoaded(FaceListItem userInfo, Bitmap faceImage,
			ImageView imageView) {
		CircleDrawable drawable = null;

		if (faceImage != null) {
			drawable = new CircleDrawable(faceImage);
		} else {
			Bitmap bitmap = BitmapFactory.decodeResource(MyApplication
					.getInstance().getResources(), R.drawable.head1);
			drawable = new CircleDrawable(bitmap);
		}

		imageView.setImageDrawable(drawable);
	}
}
