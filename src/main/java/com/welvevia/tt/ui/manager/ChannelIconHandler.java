/*
 * Takes each ChannelIconResult posted by a load task and delivers it on this handler's looper
 * thread.
 */
package com.welvevia.tt.ui.manager;

import android.os.Handler;
import android.os.Message;

class ChannelIconHandler extends Handler{
    @Override
    public void handleMessage(Message msg) {
        ChannelIconResult result = (ChannelIconResult)msg.obj;
        result.deliver();
    }
}
