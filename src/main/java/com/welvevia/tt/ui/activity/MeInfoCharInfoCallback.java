/*
 * Handles the main character info reply for MeInfoActivity: a successful reply is parsed into
 * MainCharInfoRecv, stored in the shared ImUserManager instance, and then the activity's user info
 * is refreshed.
 */
package com.welvevia.tt.ui.activity;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.MainCharInfoRecv;
import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.utils.JsonUtils;

/** Stores my info in ImUserManager, then shows it. */
class MeInfoCharInfoCallback extends OnCmdRecvCallback {
    final MeInfoActivity activity;

    MeInfoCharInfoCallback(MeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecvJson(RecvJson json) {
        // A failed reply changes neither the stored data nor the screen.
        if (json.isSuccess()) {
            MainCharInfoRecv recv = JsonUtils.respJsonToJsonObj(json, MainCharInfoRecv.class);
            // Stored before the refresh call below, so the refresh runs after the shared manager
            // already holds the new reply.
            ImUserManager.getInstance().setMainChar(recv);
            activity.refreshUserInfo();
        }
    }
}
