/*
 * Matches each broadcast action against four fixed strings and calls one MainActivity method for
 * each. Any other action is ignored.
 */
package com.welvevia.tt.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MainBroadcastReceiver extends BroadcastReceiver {
    final MainActivity activity;

    MainBroadcastReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The constant is compared first, so a null action falls through every branch without an
        // exception.
        if ("com.welvevia.tt.action.NET_CHANGE".equals(action)) {
            activity.checkNet();
        } else if ("com.welvevia.tt.action.kick_by_other_client".equals(action)) {
            // Shows a dialog the activity already holds, so mkickByOhterClientDialog must exist
            // before this action arrives.
            activity.mkickByOhterClientDialog.show();
        } else if ("com.welvevia.tt.action.update.flocklist".equals(action)) {
            activity.updateFlockList();
        } else if ("com.welvevia.tt.action.update.recommend".equals(action)) {
            activity.mLiveFragment.loadChannelListAsync();
        }
    }
}
