/*
 * Downloads the recharge bonus rules off the UI thread and stores them, sorted, in activity.rules.
 * It then signals resultHandler with message 1 so the totals are recomputed.
 */
package com.welvevia.tt.ui.fillmoney;

import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.welvevia.tt.bean.fillmoney.PayActivityRules;
import com.welvevia.tt.http.HttpUtils;
import com.welvevia.tt.ui.manager.ImUserManager;

class FetchRulesThread extends Thread {

    final FillMoneyActivity activity;

    FetchRulesThread(FillMoneyActivity activity)  {
        this.activity = activity;
    }

    @Override
    public void run() {
        String url = "https://www.recharge.example/pay/findActivityRuleMobile.do?account=" +
                ImUserManager.getInstance().getMainChar().showId;
        String content = HttpUtils.getContent(url, null, null);
        // With no response, no message is sent and rules stays null, as fetchRules left it.
        if (content != null) {
            try {
                // 用Gson将返回的Json转换为充值规则
                Gson gson = new Gson();
                activity.rules = gson.fromJson(content,  PayActivityRules.class);
            }
            catch (Exception e) {
                Log.e(FillMoneyActivity.TAG, e.toString());
            }

            if(activity.rules != null) {
                activity.rules.sortRules();
            }

            // 将抓回来的规则返回
            Message msg = activity.resultHandler.obtainMessage();
            // Message 1 is sent even when parsing failed, so the screen refreshes in its no-rules
            // form.
            msg.what = 1;
            msg.sendToTarget();
        }
    }
}
