package com.welvevia.tt.ui.manager;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 头像获取完成之后使用的回掉结果
 */
public interface ChannelIconCallback {
    /**
     * 头像获取成功的回掉函数
     */
    void onChannelIconLoaded(ImageView iconImage, Bitmap iconBitmap);
}
