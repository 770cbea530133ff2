/*
 * Dispatches clicks on the account password screen: back returns to the previous step, next starts
 * the registration thread, and clicks on any other view do nothing.
 */
package com.welvevia.tt.ui.activity;

import android.view.View;

class AccountPasswordClickListener implements View.OnClickListener {
    final AccountPasswordInputActivity activity;

    AccountPasswordClickListener(AccountPasswordInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.backButton) {
            activity.goBack();
        } else if (v == activity.nextButton) {
            activity.startRegisterThread();
        }
    }
}
