/*
 * Routes clicks on the registration screen. Back finishes the activity, next requests a
 * verification code, and the agreement text opens the agreement. Clicks elsewhere do nothing.
 */
package com.welvevia.tt.ui.activity;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view == activity.backButton) {
            activity.finishActivity();
        } else if (view == activity.nextButton) {
            activity.requestCode();
        } else if (view == activity.agreementText) {
            activity.openAgreement();
        }
    }
}
