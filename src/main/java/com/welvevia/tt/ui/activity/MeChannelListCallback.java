/*
 * On a successful reply, parses the body as ChannelListRecv and passes it to
 * onChannelListReceived. A failed reply is dropped silently, and the current list stays as it was.
 */
package com.welvevia.tt.ui.activity;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.ChannelListRecv;
import com.welvevia.tt.utils.JsonUtils;

class MeChannelListCallback extends OnCmdRecvCallback {
    final MeChannelActivity activity;

    MeChannelListCallback(MeChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecvJson(RecvJson json) {
        if (json.isSuccess()) {
            ChannelListRecv recv = JsonUtils.respJsonToJsonObj(json, ChannelListRecv.class);
            activity.onChannelListReceived(recv);
        }
    }
}
