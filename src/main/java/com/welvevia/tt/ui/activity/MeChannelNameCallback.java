/*
 * Turns a successful channel name reply into a ChannelNameListRecv and passes it to
 * MeChannelActivity.applyChannelNames. A failed reply is dropped without touching the activity.
 */
package com.welvevia.tt.ui.activity;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.ChannelNameListRecv;
import com.welvevia.tt.utils.JsonUtils;

class MeChannelNameCallback extends OnCmdRecvCallback {
    final MeChannelActivity activity;

    MeChannelNameCallback(MeChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecvJson(RecvJson json) {
        // With isSuccess false nothing is parsed and no call reaches the activity.
        if (json.isSuccess()) {
            ChannelNameListRecv recv = JsonUtils.respJsonToJsonObj(json, ChannelNameListRecv.class);
            activity.applyChannelNames(recv);
        }
    }
}
