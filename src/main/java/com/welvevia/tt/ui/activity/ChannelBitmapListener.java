/*
 * Receives frames as bitmaps and shows each one in the channel's video widget while video mode is
 * on. Otherwise the widget shows its default content and the bitmap is not shown.
 */
package com.welvevia.tt.ui.activity;

import android.graphics.Bitmap;

import com.welvevia.tt.engine.BitmapCallback;

class ChannelBitmapListener implements BitmapCallback {
    final ChannelActivity activity;

    ChannelBitmapListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        if (activity.videoMode) {
            activity.videoWidget.showBitmap(bitmap);
        } else {
            activity.videoWidget.showDefault();
        }
    }
}
