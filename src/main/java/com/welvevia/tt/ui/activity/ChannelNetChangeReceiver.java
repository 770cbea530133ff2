/*
 * Receives the app's network-change broadcast and calls the channel activity's checkNetOrFinish
 * directly within onReceive, without posting to a handler. Other actions are ignored.
 */
package com.welvevia.tt.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ChannelNetChangeReceiver extends BroadcastReceiver {
    final ChannelActivity activity;

    ChannelNetChangeReceiver(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.welvevia.tt.action.NET_CHANGE".equals(intent.getAction())) {
            activity.checkNetOrFinish();
        }
    }
}
