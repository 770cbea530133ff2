package com.welvevia.tt.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.welvevia.tt.model.RoomAccess;

/**
 * Messages posted through HostActivity: 100 carries a RoomAccess and enters that channel, 102
 * refreshes the unread count.
 */
class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 100:
            activity.mChannelParam = (RoomAccess) msg.obj;
            activity.doRequestEnterChannel();
            break;
        case 102:
            activity.updateUnreadCount();
            break;
        }
        super.handleMessage(msg);
    }
}
