/*
 * Routes clicks on AddFriendOrFlockActivity's back button to that activity's onBackPressed; clicks
 * on any other view it is attached to do nothing.
 */
package com.welvevia.tt.ui.im;

import android.view.View;

class AddFriendBackClickListener implements View.OnClickListener {
    private AddFriendOrFlockActivity activity;
    AddFriendBackClickListener(final AddFriendOrFlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the activity's back button triggers back navigation.
        if (v == activity.backButton) {
            activity.onBackPressed();
        }
    }

}
