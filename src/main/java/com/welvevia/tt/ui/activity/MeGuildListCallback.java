/*
 * Turns a successful guild list reply into a UserGuildListRecv and passes it to
 * MeGuildListActivity.onGuildListReceived. A failed reply is dropped without touching the
 * activity.
 */
package com.welvevia.tt.ui.activity;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.UserGuildListRecv;
import com.welvevia.tt.utils.JsonUtils;

class MeGuildListCallback extends OnCmdRecvCallback {
    final MeGuildListActivity activity;

    MeGuildListCallback(MeGuildListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecvJson(RecvJson json) {
        // With isSuccess false nothing is parsed and no call reaches the activity.
        if (json.isSuccess()) {
            UserGuildListRecv recv = JsonUtils.respJsonToJsonObj(json, UserGuildListRecv.class);
            activity.onGuildListReceived(recv);
        }
    }
}
