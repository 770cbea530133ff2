/*
 * Shows an avatar loaded for the member screen in the fragment's avatar view, wrapped in a
 * CircleDrawable.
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

class FaceImageCallback
  implements FaceLoadCallback
{
	FaceImageCallback(ImMemberInfoFragment imMemberInfoFragment) {
		fragment = imMemberInfoFragment;
	}

	final ImMemberInfoFragment fragment;

	@Override
	public void onFaceLoaded(FaceListItem fileName, Bitmap bitmap,
			ImageView image) {
		// The image and item arguments are not used, so the target is always the fragment's avatar
		// view. With no bitmap, the bundled headvivatar_large resource is decoded and shown
		// instead.
		if (bitmap != null) {
			fragment.avatarView.setImageDrawable(new CircleDrawable(bitmap));
		} else {
			Bitmap face = BitmapFactory.decodeResource(MyApplication
					.getInstance().getResources(), R.drawable.headvivatar_large);
			fragment.avatarView.setImageDrawable(new CircleDrawable(face));
		}
	}
}
