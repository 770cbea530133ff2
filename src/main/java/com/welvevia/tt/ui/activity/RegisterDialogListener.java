/*
 * Handles the two-button dialog on the registration screen. The left button closes it and goes to
 * login. The right button only closes it.
 */
package com.welvevia.tt.ui.activity;

import com.welvevia.tt.ui.dialog.TwoButtonDialog;
import com.welvevia.tt.ui.dialog.TwoButtonListener;

class RegisterDialogListener implements TwoButtonListener {
    final RegisterActivity activity;

    RegisterDialogListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftBtn(TwoButtonDialog dialog) {
        dialog.dismiss();
        // 去登录
        activity.goToLogin();
    }

    @Override
    public void onRightBtn(TwoButtonDialog dialog) {
        dialog.dismiss();
    }
}
