/*
 * Runs ten seconds after showLoading. If the loading dialog is still showing, it closes the dialog
 * and shows a timeout toast.
 */
package com.welvevia.tt.ui.fillmoney;

import com.welvevia.tt.utils.MyToast;

class OrderTimeoutTask implements Runnable {

    final FillMoneyActivity activity;

    OrderTimeoutTask(FillMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.loadingDialog.isShowing()) {
            activity.dismissLoading();
            MyToast.show("生成订单超时,可能是网络异常,请稍后重试");
        }
    }
}
