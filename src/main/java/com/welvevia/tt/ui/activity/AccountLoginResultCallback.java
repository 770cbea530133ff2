/*
 * Handles login commands from the command router for the account password screen. A failed gateway
 * login or a failed login shows a toast and schedules the activity's retry task. A successful
 * login shows a toast and moves on to the main screen. Other command ids are ignored.
 */
package com.welvevia.tt.ui.activity;

import com.welvevia.tt.bean.dispatch.CmdRouter;
import com.welvevia.tt.bean.json.JniCmdDefine;
import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.recv.ReturnLoginResultRespObj;
import com.welvevia.tt.utils.JsonUtils;
import com.welvevia.tt.utils.MyToast;

class AccountLoginResultCallback extends CmdRouter {
    final AccountPasswordInputActivity activity;

    AccountLoginResultCallback(AccountPasswordInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCmd(int cmdCtgr, int cmdId, RecvJson json) {
        switch (cmdId) {
        case JniCmdDefine.MajorCmdLogin.CMD_LOGIN_RETURN_GATEWAY:
            if (!json.isSuccess()) {
                MyToast.show("登录网关失败");
                // The retry is posted to the activity's handler with a 3000 ms delay, so it runs
                // later on that handler's thread.
                activity.getHandler().postDelayed(activity.retryRunnable, 3000);
            }
            break;

        case JniCmdDefine.MajorCmdLogin.CMD_LOGIN_RETURN_FAILED: {
            // The failure reason comes from the response body, read as ReturnLoginResultRespObj,
            // and is shown as the toast text.
            ReturnLoginResultRespObj respObj = JsonUtils.respJsonToJsonObj(json, ReturnLoginResultRespObj.class);
            MyToast.show(respObj.getErrorStr());
            activity.getHandler().postDelayed(activity.retryRunnable, 3000);
            break;
        }
        case JniCmdDefine.MajorCmdLogin.CMD_LOGIN_SUCCEED:
            MyToast.show("登录成功");
            activity.gotoMainAfterLogin();
            break;
        }
    }
}
