package com.welvevia.tt.ui.activity;

class SMSCodeVerifyRunnable implements Runnable {
    final SMSCodeVerifyActivity activity;

    SMSCodeVerifyRunnable(SMSCodeVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onSendResult();
    }
}
