package com.welvevia.tt.ui.fillmoney;

import com.alipay.sdk.app.PayTask;

/**
 * Pays an order through the payment SDK on a worker thread and sends the raw result string to
 * the activity's resultHandler as message 3.
 */
class AlipayPayer {

    final FillMoneyActivity activity;

    AlipayPayer(FillMoneyActivity activity) {
        this.activity = activity;
    }

    void pay(String money, String orderNumber) {
        final String orderInfo = "out_trade_no=\"" + orderNumber + "\"&subject=\"T币充值\"&total_fee=\"" + money + "\"";
        new Thread() {
            @Override
            public void run() {
                String result = new PayTask(activity).pay(orderInfo, true);
                activity.resultHandler.obtainMessage(3, result).sendToTarget();
            }
        }.start();
    }
}
