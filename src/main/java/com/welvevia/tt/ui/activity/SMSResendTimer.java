/*
 * Counts down the wait before a code can be resent. It keeps the resend text disabled and shows
 * the remaining seconds, then restores and re-enables the text on finish.
 */
package com.welvevia.tt.ui.activity;

import android.os.CountDownTimer;

/** For resending SMS. */
class SMSResendTimer extends CountDownTimer {
    final SMSCodeVerifyActivity activity;

    public SMSResendTimer(SMSCodeVerifyActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.resendText.setText("重新发送");
        activity.resendText.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.resendText.setEnabled(false);
        // Integer division truncates the seconds, so 59999 ms shows 59.
        activity.resendText.setText("重新发送(" + millisUntilFinished / 1000 + "秒)");
    }
}
