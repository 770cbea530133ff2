/*
 * Routes clicks on the flock info screen by comparing the clicked view with the activity's back
 * and action buttons, then acts on the activity's role value.
 */
package com.welvevia.tt.ui.im;

import android.view.View;

class FlockInfoClickListener implements View.OnClickListener {
    final ImFlockInfoActivity activity;
    FlockInfoClickListener(ImFlockInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (v == activity.backButton) {
            activity.onBackPressed();
        }
        else if(activity.actionButton == v) {
            // Role 1 requests the verify type and role 3 opens the quit dialog; any other role
            // leaves the action button doing nothing.
            if(1 == activity.role) {
                activity.requestVerifyType();
            }
            else if(2 != activity.role && 3 == activity.role) {
                activity.showQuitDialog();
            }
        }
    }
}
