package com.welvevia.tt.ui.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.welvevia.tt.ui.app.MyApplication;

/**
 * Passes each system connectivity change on as the app's NET_CHANGE broadcast, which the
 * activities listen for.
 */
class NetworkChangeReceiver extends BroadcastReceiver {
    NetworkChangeReceiver(NetworkMonitor monitor) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            MyApplication.getInstance().sendAction("com.welvevia.tt.action.NET_CHANGE");
        }
    }
}
