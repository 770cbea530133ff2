package com.welvevia.tt.ui.activity;

import com.welvevia.tt.ui.app.MyApplication;
import com.welvevia.tt.ui.dialog.TwoButtonDialog;
import com.welvevia.tt.ui.dialog.TwoButtonListener;
import com.welvevia.tt.utils.LoginHelper;

/** Kicked by another client: left "退出" quits the app, right "重新登录" logs in again (forced). */
class MainDialogListener implements TwoButtonListener {
    final MainActivity activity;

    MainDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftBtn(TwoButtonDialog dialog) {
        dialog.dismiss();
        MyApplication.getInstance().exitApp();
    }

    @Override
    public void onRightBtn(TwoButtonDialog dialog) {
        dialog.dismiss();
        LoginHelper.doLogin();
    }
}
