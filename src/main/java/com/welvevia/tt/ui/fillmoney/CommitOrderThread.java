/*
 * Submits a recharge order for the current user's shown id and the given amount off the UI thread.
 * It hands the parsed CommitOrderResult to the activity's resultHandler as message 2.
 */
package com.welvevia.tt.ui.fillmoney;

import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.welvevia.tt.bean.fillmoney.CommitOrderResult;
import com.welvevia.tt.http.HttpUtils;
import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.utils.MyToast;

class CommitOrderThread extends Thread{

    final FillMoneyActivity activity;
    final int amount;

    CommitOrderThread(FillMoneyActivity activity, int amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void run() {
        String url = String.format("https://www.recharge.example/pay/savaOrder.do?account=%d&money=%d", ImUserManager.getInstance().getShowId(), amount);
        String content = HttpUtils.getContent(url, null, null);
        CommitOrderResult order = null;
        // With no response, no message is sent. The loading dialog then stays until
        // OrderTimeoutTask closes it after ten seconds.
        if (content == null) {
            // A toast needs a looper: shown from the main thread.
            activity.resultHandler.post(new Runnable() {
                @Override
                public void run() {
                    MyToast.show("系统繁忙，请稍后重试[1]");
                }
            });
        } else {
            try {
                Gson gson = new Gson();
                order = gson.fromJson(content, CommitOrderResult.class);
            } catch (Exception e) {
                Log.e(FillMoneyActivity.TAG, e.toString());
            }

            // 将订单结果返回
            Message msg = activity.resultHandler.obtainMessage();
            msg.what = 2;
            msg.obj = order;
            msg.sendToTarget();
        }
    }
}
