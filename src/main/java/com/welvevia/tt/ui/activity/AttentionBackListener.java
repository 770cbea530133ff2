/*
 * Treats a click on the view it is attached to as a back key press, by calling the activity's
 * onBackPressed.
 */
package com.welvevia.tt.ui.activity;

import android.view.View;

class AttentionBackListener implements View.OnClickListener {
    final AttentionActivity activity;

    AttentionBackListener(AttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
