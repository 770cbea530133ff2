package com.welvevia.tt.ui.activity;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.utils.MyToast;

/** Result of the guest ("quick") login. A failure makes the quick login link usable again. */
class LoginGuestRecvCallback extends OnCmdRecvCallback {
    final LoginActivity loginActivity;

    LoginGuestRecvCallback(LoginActivity a) {
        this.loginActivity = a;
    }

    @Override
    public void onRecvJson(RecvJson json) {
        if (json.isSuccess()) {
            loginActivity.onLoginSuccess();
        } else {
            MyToast.show("游客登录失败");
            loginActivity.quickLoginText.setEnabled(true);
        }
    }
}
