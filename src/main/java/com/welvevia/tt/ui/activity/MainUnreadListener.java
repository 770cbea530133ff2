package com.welvevia.tt.ui.activity;

import com.welvevia.tt.ui.im.FriendChangeListener;

/** System messages changed: the unread badge is recounted. */
class MainUnreadListener implements FriendChangeListener {
    final MainActivity activity;

    MainUnreadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFriendChanged() {
        activity.updateUnreadCount();
    }
}
