/*
 * Sets MeFragment's avatar to a round drawable when a face image load finishes, using the loaded
 * bitmap, or the default user photo from the app's resources when the bitmap is null.
 */
package com.welvevia.tt.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.req.FaceFilesReq.FaceListItem;
import com.welvevia.tt.ui.app.MyApplication;
import com.welvevia.tt.ui.manager.FaceLoadCallback;
import com.welvevia.tt.ui.widget.CircleDrawable;

class FaceImageCallback implements FaceLoadCallback {

    final MeFragment fragment;

    FaceImageCallback(MeFragment frag){
        fragment = frag;
    }

    @Override
    public void onFaceLoaded(FaceListItem item, Bitmap bm, ImageView img) {
        if (bm != null) {
            Log.d("MeFragment", "bitmap != null");
            fragment.avatarView.setImageDrawable(new CircleDrawable(bm));
        } else {
            // When the bitmap is null, the default photo is decoded instead. The img argument is
            // never used: avatarView is the target in both branches.
            Bitmap bitmap = BitmapFactory.decodeResource(
                    MyApplication.getInstance().getResources(), R.drawable.default_user_photo);
            fragment.avatarView.setImageDrawable(new CircleDrawable(bitmap));
        }
    }
}
