/*
 * Listens for the app's network-change broadcast and queues the base activity's network check on
 * its handler. Broadcasts with any other action are ignored.
 */
package com.welvevia.tt.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BaseNetChangeReceiver extends BroadcastReceiver {
    final BaseActivity activity;

    BaseNetChangeReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 判断网络状态是否发生变化
        if ("com.welvevia.tt.action.NET_CHANGE".equals(intent.getAction())) {
            // A delay of 0 still defers the check to the handler's queue instead of running it
            // inside onReceive.
            activity.mHandler.postDelayed(activity.runnable, 0);
        }
    }
}
