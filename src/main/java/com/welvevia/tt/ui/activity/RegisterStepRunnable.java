package com.welvevia.tt.ui.activity;

class RegisterStepRunnable implements Runnable {
    final RegisterActivity activity;

    RegisterStepRunnable(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onCodeResult();
    }
}
