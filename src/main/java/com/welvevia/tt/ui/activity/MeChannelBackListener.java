/*
 * Back button listener that calls the activity's onBackPressed, so it acts the same as the system
 * back key.
 */
package com.welvevia.tt.ui.activity;

import android.view.View;

class MeChannelBackListener implements View.OnClickListener {
    final MeChannelActivity activity;

    MeChannelBackListener(MeChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
