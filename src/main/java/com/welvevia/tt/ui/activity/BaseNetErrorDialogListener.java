/*
 * Handles the two buttons of the network error dialog. The left button closes it and opens system
 * settings. The right button closes it and exits the app through the application object.
 */
package com.welvevia.tt.ui.activity;

import android.content.Intent;
import android.provider.Settings;

import com.welvevia.tt.ui.dialog.TwoButtonDialog;
import com.welvevia.tt.ui.dialog.TwoButtonListener;

class BaseNetErrorDialogListener implements TwoButtonListener {
    final BaseActivity activity;

    BaseNetErrorDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftBtn(TwoButtonDialog dialog) {
        dialog.dismiss();
        // Settings.ACTION_SETTINGS opens the device's main settings screen, where the user can
        // turn on a network.
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        activity.startActivity(intent);
    }

    @Override
    public void onRightBtn(TwoButtonDialog dialog) {
        dialog.dismiss();
        activity.mApp.exitApp();
    }
}
