/*
 * Turns a successful channel show id reply into a ChannelShowIdListRecv and passes it to
 * MeGuildListActivity.applyChannelShowIds. A failed reply is dropped without touching the
 * activity.
 */
package com.welvevia.tt.ui.activity;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.ChannelShowIdListRecv;
import com.welvevia.tt.utils.JsonUtils;

class MeGuildShowIdCallback extends OnCmdRecvCallback {
    final MeGuildListActivity activity;

    MeGuildShowIdCallback(MeGuildListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecvJson(RecvJson json) {
        // With isSuccess false nothing is parsed and no call reaches the activity.
        if (json.isSuccess()) {
            ChannelShowIdListRecv recv = JsonUtils.respJsonToJsonObj(json, ChannelShowIdListRecv.class);
            activity.applyChannelShowIds(recv);
        }
    }
}
