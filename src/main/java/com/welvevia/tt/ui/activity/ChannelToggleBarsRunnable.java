/*
 * Runnable that calls toggleBars on its ChannelActivity, so the toggle can be posted or delayed.
 */
package com.welvevia.tt.ui.activity;

class ChannelToggleBarsRunnable implements Runnable {
    final ChannelActivity activity;

    ChannelToggleBarsRunnable(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.toggleBars();
    }
}
