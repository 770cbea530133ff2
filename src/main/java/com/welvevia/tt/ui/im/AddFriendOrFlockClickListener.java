/*
 * Forwards any click on the view it is attached to into the activity's user search, holding no
 * other state.
 */
package com.welvevia.tt.ui.im;

import android.view.View;

class AddFriendOrFlockClickListener implements View.OnClickListener {
    final AddFriendOrFlockActivity activity;

    AddFriendOrFlockClickListener(AddFriendOrFlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchUser();
    }

}
