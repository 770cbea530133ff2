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
        if (activity.channelManager.getPlayState().videoMode != 0) {
            activity.videoWidget.showBitmap(bitmap);
        } else {
            activity.videoWidget.showDefault();
        }
    }
}
