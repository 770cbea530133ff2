/*
 * Any click, whatever the view, calls finish on the activity this listener was built with, with no
 * other step.
 */
package com.welvevia.tt.ui.activity;

import android.view.View;

/** Clicking listener. Close the activity when clicked. */
class WelcomeClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    WelcomeClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
