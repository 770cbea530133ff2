/*
 * Runnable that calls RegisterActivity.onCodeResult, so that call can be posted to a handler.
 */
package com.welvevia.tt.ui.activity;

class RegisterCodeResultRunnable implements Runnable {
    final RegisterActivity activity;

    RegisterCodeResultRunnable(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onCodeResult();
    }
}
