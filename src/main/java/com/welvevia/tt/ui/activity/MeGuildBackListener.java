/*
 * Click listener that routes any click to MeGuildListActivity.onBackPressed, like the back key.
 */
package com.welvevia.tt.ui.activity;

import android.view.View;

class MeGuildBackListener implements View.OnClickListener {
    final MeGuildListActivity activity;

    MeGuildBackListener(MeGuildListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
