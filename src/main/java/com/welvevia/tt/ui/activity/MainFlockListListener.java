package com.welvevia.tt.ui.activity;

import com.welvevia.tt.ui.im.UnreadChangeListener;

/** Flock membership changed (kicked, accepted, disbanded, transferred): the flock list reloads. */
class MainFlockListListener implements UnreadChangeListener {
    final MainActivity activity;

    MainFlockListListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnreadChanged() {
        activity.updateFlockList();
    }
}
