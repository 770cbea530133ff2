package com.welvevia.tt.ui.activity;

/** Makes next clickable again after a failed login, so the user can retry. */
class EnableButtonRunnable implements Runnable {
    final AccountPasswordInputActivity activity;

    EnableButtonRunnable(AccountPasswordInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.nextButton.setClickable(true);
    }
}
