/*
 * Click listener that routes any click to MeInfoActivity.onBackPressed, like the back key.
 */
package com.welvevia.tt.ui.activity;

import android.view.View;

class MeInfoBackListener implements View.OnClickListener {
    final MeInfoActivity activity;

    MeInfoBackListener(MeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
