package com.welvevia.tt.ui.manager;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.welvevia.tt.bean.json.req.FaceFilesReq.FaceListItem;

/**
 * 头像获取完成之后使用的回掉结果
 */
public interface FaceLoadCallback {
    /**
     * 头像获取成功的回掉函数
     */
    void onFaceLoaded(FaceListItem item, Bitmap faceBitmap, ImageView view);
}
