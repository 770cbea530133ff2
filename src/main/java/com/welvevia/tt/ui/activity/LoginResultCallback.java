/*
 * Handles replies by minorCmd alone; majorCmd is not checked. Any minor command other than the
 * three cases is ignored.
 */
package com.welvevia.tt.ui.activity;

import com.welvevia.tt.bean.dispatch.CmdRouter;
import com.welvevia.tt.bean.json.JniCmdDefine;
import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.recv.ReturnLoginResultRespObj;
import com.welvevia.tt.utils.JsonUtils;
import com.welvevia.tt.utils.MyToast;

/**
 * Login replies route on the minor command: a failure shows the server's reason and re-enables the
 * form through delayedAction; success finishes the login screen.
 */
class LoginResultCallback extends CmdRouter {
    final LoginActivity loginActivity;

    LoginResultCallback(LoginActivity a) {
        this.loginActivity = a;
    }

    @Override
    public void onCmd(int majorCmd, int minorCmd, RecvJson json) {
        switch (minorCmd) {
        case JniCmdDefine.MajorCmdLogin.CMD_LOGIN_RETURN_GATEWAY:
            // A successful gateway reply does nothing here. The login goes on, and its outcome
            // arrives later as one of the other two commands.
            if (!json.isSuccess()) {
                MyToast.show("登录网关失败");
                // delayedAction is posted to the activity's handler rather than run directly, so
                // the form is re-enabled on that handler's thread.
                loginActivity.getHandler().post(loginActivity.delayedAction);
            }
            break;
        case JniCmdDefine.MajorCmdLogin.CMD_LOGIN_RETURN_FAILED: {
            // The reply body is parsed into ReturnLoginResultRespObj, and getErrorStr supplies the
            // toast text.
            ReturnLoginResultRespObj respObj = JsonUtils.respJsonToJsonObj(json, ReturnLoginResultRespObj.class);
            MyToast.show(respObj.getErrorStr());
            loginActivity.getHandler().post(loginActivity.delayedAction);
            break;
        }
        case JniCmdDefine.MajorCmdLogin.CMD_LOGIN_SUCCEED:
            // Success needs no handler post here; onLoginSuccess is called directly on the
            // callback's thread.
            loginActivity.onLoginSuccess();
            break;
        }
    }
}
