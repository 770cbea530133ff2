/*
 * Turns a loaded avatar bitmap into a circular drawable for a friend-list row, falling back to the
 * bundled default avatar when loading yields null. The online flag captured at construction
 * decides the look: online friends get the drawable as is, and offline ones get it desaturated to
 * grayscale before it is set on the ImageView.
 */
package com.welvevia.tt.ui.im;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.req.FaceFilesReq;
import com.welvevia.tt.ui.app.MyApplication;
import com.welvevia.tt.ui.widget.CircleDrawable;

class AvatarLoadCallback implements com.welvevia.tt.ui.manager.FaceLoadCallback {
    final FriendListAdapter adapter;
    final boolean online;
    AvatarLoadCallback(FriendListAdapter adapter, boolean online) {
        this.adapter = adapter;
        this.online = online;
    }
    @Override
    public void onFaceLoaded(FaceFilesReq.FaceListItem faceItem, Bitmap loaded,
            ImageView imageView) {
        Drawable drawable = null;
        if(loaded != null) {
            drawable = new CircleDrawable(loaded);
        }
        else {
            Bitmap defaultLoaded = BitmapFactory.decodeResource(MyApplication.getInstance().getResources(), R.drawable.default_avatar_button);
            drawable = new CircleDrawable(defaultLoaded);
        }
        // The flag is fixed when the adapter binds the row, so a status change shows only after
        // the row is bound again.
        if (online) {
            imageView.setImageDrawable(drawable);
        } else {
            //使颜色过滤只作用于此Drawable
            drawable.mutate();
            //HSL,饱和度为0，颜色全无
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            //过滤色为配置的色矩阵
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            //设置过滤色
            drawable.setColorFilter(filter);
            imageView.setImageDrawable(drawable);
        }
    }
    
}
