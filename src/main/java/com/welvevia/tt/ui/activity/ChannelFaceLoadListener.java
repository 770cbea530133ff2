/*
 * Receives the result of loading a user's head image and sets it, wrapped in a CircleDrawable, on
 * the channel activity's user head view. When no bitmap arrives, it uses the default head drawable
 * instead.
 */
package com.welvevia.tt.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.req.FaceFilesReq.FaceListItem;
import com.welvevia.tt.ui.app.MyApplication;
import com.welvevia.tt.ui.manager.FaceLoadCallback;
import com.welvevia.tt.ui.widget.CircleDrawable;

class ChannelFaceLoadListener implements FaceLoadCallback {
    final ChannelUserHeadCallback owner;

    ChannelFaceLoadListener(ChannelUserHeadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFaceLoaded(FaceListItem faceListItem, Bitmap bitmap, ImageView imageView) {
        if (null != bitmap) {
            CircleDrawable bmpDrawabl = new CircleDrawable(bitmap);
            owner.activity.userHeadView.setImageDrawable(bmpDrawabl);
        } else {
            // With a null bitmap, the bundled default_head_norole resource is decoded through the
            // application's resources. It is then wrapped and set on the head view in the same way
            // as a loaded bitmap.
            Bitmap bmp = BitmapFactory.decodeResource(MyApplication.getInstance().getResources(),
                    R.drawable.default_head_norole);
            CircleDrawable bmpDrawabl = new CircleDrawable(bmp);
            owner.activity.userHeadView.setImageDrawable(bmpDrawabl);
        }
    }
}
