/*
 * Carries one loaded icon from a load task to ChannelIconHandler, which calls deliver on its
 * looper thread.
 */
package com.welvevia.tt.ui.manager;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ChannelIconResult {
    ChannelIconCallback callback;
    ImageView view;
    Bitmap bitmap;

    void deliver() {
        callback.onChannelIconLoaded(view, bitmap);
    }
}
