/*
 * Puts a face image on the given ImageView as a CircleDrawable. When the bitmap is null, it
 * decodes the im_font_header resource and circles that instead. Either way the view gets a
 * circular drawable.
 */
package com.welvevia.tt.ui.im;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.req.FaceFilesReq;
import com.welvevia.tt.ui.app.MyApplication;
import com.welvevia.tt.ui.manager.FaceLoadCallback;
import com.welvevia.tt.ui.widget.CircleDrawable;

/**
 * Face callback that always sets a circular drawable on the view; the behaviour matches
 * FriendReplyFaceCallback.
 */
class FriendAddedFaceCallback implements FaceLoadCallback {
    
    private SystemMsgAdapter owner;
    FriendAddedFaceCallback(SystemMsgAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onFaceLoaded(FaceFilesReq.FaceListItem faceItem, Bitmap faceImage,
            ImageView imageView) {
        CircleDrawable circleDrawable = null;
        // The fallback resource is decoded again on every call with a null faceImage, and nothing
        // here caches it.
        if (faceImage != null) {
            circleDrawable = new CircleDrawable(faceImage);
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(MyApplication
                    .getInstance().getResources(), R.drawable.im_font_header);
            circleDrawable = new CircleDrawable(bitmap);
        }
        imageView.setImageDrawable(circleDrawable);
    }

}
