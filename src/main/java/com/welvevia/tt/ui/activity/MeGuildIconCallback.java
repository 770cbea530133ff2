/*
 * Turns a successful channel icon reply into a ChannelIconListRecv and passes it to
 * MeGuildListActivity.applyChannelIcons. A failed reply is dropped without touching the activity.
 */
package com.welvevia.tt.ui.activity;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.ChannelIconListRecv;
import com.welvevia.tt.utils.JsonUtils;

class MeGuildIconCallback extends OnCmdRecvCallback {
    final MeGuildListActivity activity;

    MeGuildIconCallback(MeGuildListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecvJson(RecvJson json) {
        // With isSuccess false nothing is parsed and no call reaches the activity.
        if (json.isSuccess()) {
            ChannelIconListRecv recv = JsonUtils.respJsonToJsonObj(json, ChannelIconListRecv.class);
            activity.applyChannelIcons(recv);
        }
    }
}
