/*
 * Refreshes the activity's network availability, then shows or hides the network error dialog to
 * match.
 */
package com.welvevia.tt.ui.activity;

import android.util.Log;

class BaseNetCheckRunnable implements Runnable {
    final BaseActivity activity;

    BaseNetCheckRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.doIsAvailable();
        // While the activity is finishing, the dialog is dismissed whatever the network state, so
        // it is not shown over a closing screen.
        if (null != activity.mNetErrorDialog && activity.isFinishing()) {
            activity.mNetErrorDialog.dismiss();
        } else if (!activity.mIsAvailable) {
            Log.d("baseActivity", "show");
            activity.mNetErrorDialog.show();
        } else {
            activity.mNetErrorDialog.dismiss();
            Log.d("baseActivity", "dismiss");
        }
    }
}
