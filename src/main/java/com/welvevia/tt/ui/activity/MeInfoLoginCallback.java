package com.welvevia.tt.ui.activity;

import android.util.Log;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;

/** Result of the guest login made on logout; only logged, the login screen is already open. */
class MeInfoLoginCallback extends OnCmdRecvCallback {
    MeInfoLoginCallback(MeInfoActivity activity) {
    }

    @Override
    public void onRecvJson(RecvJson json) {
        if (json.isSuccess()) {
            Log.d("MeInfoActivity", "游客登录成功");
        } else {
            Log.d("MeInfoActivity", "游客登录失败");
        }
    }
}
