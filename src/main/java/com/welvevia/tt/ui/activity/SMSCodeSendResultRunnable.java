/*
 * Runnable that calls SMSCodeVerifyActivity.onSendResult, so that call can be posted to a handler.
 */
package com.welvevia.tt.ui.activity;

class SMSCodeSendResultRunnable implements Runnable {
    final SMSCodeVerifyActivity activity;

    SMSCodeSendResultRunnable(SMSCodeVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onSendResult();
    }
}
