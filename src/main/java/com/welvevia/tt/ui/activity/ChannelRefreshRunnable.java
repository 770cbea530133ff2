package com.welvevia.tt.ui.activity;

class ChannelRefreshRunnable implements Runnable {
    final ChannelActivity activity;

    ChannelRefreshRunnable(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.toggleBars();
    }
}
