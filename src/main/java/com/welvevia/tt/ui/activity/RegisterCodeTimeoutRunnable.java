/*
 * Ends a code request that took too long. If the loading dialog is still showing, it closes it and
 * asks the user to retry. If the dialog is already gone, it does nothing.
 */
package com.welvevia.tt.ui.activity;

import com.welvevia.tt.utils.MyToast;

class RegisterCodeTimeoutRunnable implements Runnable {
    final RegisterActivity activity;

    RegisterCodeTimeoutRunnable(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.loadingDialog.isShowing()) {
            activity.dismissLoading();
            MyToast.show("获取验证码超时,可能是网络异常,请稍后重试");
        }
    }
}
