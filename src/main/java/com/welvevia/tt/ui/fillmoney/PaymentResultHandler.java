/*
 * Runs on the main thread and handles the activity's background results by message code. Code 1
 * means rules were fetched, 2 means an order was committed, 3 carries a payment result string, and
 * 4 carries a check result that is shown as-is.
 */
package com.welvevia.tt.ui.fillmoney;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.welvevia.tt.bean.fillmoney.CommitOrderResult;
import com.welvevia.tt.ui.fillmoney.alipay.PayResult;
import com.welvevia.tt.utils.MyToast;

class PaymentResultHandler extends Handler {

    final FillMoneyActivity activity;

    PaymentResultHandler(FillMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
            case 1:
                // 当获取到新的规则(或获取完毕)时刷新界面
                activity.refreshTotals();
                break;
            case 2:
                // The loading dialog closes before anything else, so even a null result from a
                // failed request or parse ends the spinner. A null result shows nothing.
                activity.dismissLoading();
                CommitOrderResult result = (CommitOrderResult) msg.obj;
                if (result != null) {
                    if (result.isSuccess()) {
                        // A successful order starts payment with the amount and order number
                        // returned by the server.
                        AlipayPayer alipayPayer = new AlipayPayer(activity);
                        alipayPayer.pay(result.getMoney(), result.getOrderNumber());
                    } else {
                        MyToast.show("" + result.getErrorMsg());
                    }
                }

                break;
            case 3:
                // msg.obj must be the raw result String, from which PayResult reads the status.
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // resultStatus 为“9000”则代表支付成功
               if (TextUtils.equals(resultStatus, "9000")) {
                  Toast.makeText(activity, "支付成功" , Toast.LENGTH_SHORT).show();
                   // Refetching the rules after a successful payment recomputes the totals from
                   // fresh rules.
                   activity.fetchRules();
               } else if(TextUtils.equals(resultStatus, "8000")){
                   Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
               }else if(!TextUtils.equals(resultStatus, "6001")){
                   // 未被取消，则支付失败
                   Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
               }
                break;
            case 4:
                Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }

    }
}
