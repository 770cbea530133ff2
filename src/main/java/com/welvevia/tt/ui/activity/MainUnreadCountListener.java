/*
 * Message listener that recounts the unread badge only for event types 3 and 4.
 */
package com.welvevia.tt.ui.activity;

import com.welvevia.tt.ui.im.MsgListener;

/** Friend (3) and flock (4) messages change the unread badge. */
class MainUnreadCountListener implements MsgListener {
    final MainActivity activity;

    MainUnreadCountListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageEvent(int type) {
        // All other event types fall through and leave the badge as it is.
        switch (type) {
        case 3:
        case 4:
            activity.updateUnreadCount();
            break;
        }
    }
}
