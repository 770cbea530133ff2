package com.welvevia.tt.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.req.FaceFilesReq.FaceListItem;
import com.welvevia.tt.ui.app.MyApplication;
import com.welvevia.tt.ui.manager.FaceLoadCallback;
import com.welvevia.tt.ui.widget.CircleDrawable;

/** Shows the loaded avatar as a circle, or the default head when none came. */
class MeInfoFaceCallback implements FaceLoadCallback {
    final MeInfoActivity activity;

    MeInfoFaceCallback(MeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFaceLoaded(FaceListItem item, Bitmap bmp, ImageView iv) {
        if (bmp == null) {
            bmp = BitmapFactory.decodeResource(MyApplication.getInstance().getResources(), R.drawable.defaulthead);
        }
        activity.avatarView.setImageDrawable(new CircleDrawable(bmp));
    }
}
