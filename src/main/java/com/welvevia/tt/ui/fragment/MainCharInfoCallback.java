package com.welvevia.tt.ui.fragment;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.MainCharInfoRecv;
import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.utils.JsonUtils;

/**
 * Handles the main character reply: stores a successful one in ImUserManager first, then asks the
 * fragment to refresh its user info. A failed reply keeps what is stored.
 */
class MainCharInfoCallback extends OnCmdRecvCallback {

    final MeFragment fragment;

    MainCharInfoCallback(MeFragment frag){
        fragment = frag;
    }

    @Override
    public void onRecvJson(RecvJson recvJson) {
        if (recvJson.isSuccess()) {
            MainCharInfoRecv resp = JsonUtils.respJsonToJsonObj(recvJson, MainCharInfoRecv.class);
            //保存数据
            ImUserManager.getInstance().setMainChar(resp);

            //刷新
            fragment.refreshUserInfo();
        }
    }
}
