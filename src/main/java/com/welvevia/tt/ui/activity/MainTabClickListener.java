/*
 * Compares the clicked view by identity with the three tab views. A view that is none of them does
 * nothing.
 */
package com.welvevia.tt.ui.activity;

import android.view.View;

/** Switches the main screen to the tapped tab: Live 0, Message 1, Me 2. */
class MainTabClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.mRLLive) {
            // Every branch passes -1 as the second argument and changes only the tab index.
            activity.setCurrentItem(0, -1);
        } else if (v == activity.mRLMessage) {
            activity.setCurrentItem(1, -1);
        } else if (v == activity.mRLMe) {
            activity.setCurrentItem(2, -1);
        }
    }
}
