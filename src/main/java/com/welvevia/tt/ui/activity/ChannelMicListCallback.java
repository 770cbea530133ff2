/*
 * Turns a successful mic-list response into a MicListRecv and passes it to the channel activity
 * for display. Failed responses are dropped without feedback.
 */
package com.welvevia.tt.ui.activity;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.MicListRecv;
import com.welvevia.tt.utils.JsonUtils;

/** Result callback of get mic list. */
class ChannelMicListCallback extends OnCmdRecvCallback {
    final ChannelActivity activity;

    ChannelMicListCallback(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecvJson(RecvJson json) {
        if (json.isSuccess()) {
            MicListRecv recv = JsonUtils.respJsonToJsonObj(json, MicListRecv.class);
            activity.showMicList(recv);
        }
    }
}
