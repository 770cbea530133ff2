/*
 * Routes clicks on the code verification screen. Back returns, next moves on to the password step,
 * and resend asks for a new code. Other views are ignored.
 */
package com.welvevia.tt.ui.activity;

import android.view.View;

class SMSCodeClickListener implements View.OnClickListener {
    final SMSCodeVerifyActivity activity;

    SMSCodeClickListener(SMSCodeVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view == activity.backButton) {
            activity.goBack();
        } else if (view == activity.nextText) {
            activity.goToPassword();
        } else if (view == activity.resendText) {
            activity.resendCode();
        }
    }
}
