/*
 * On a successful reply, parses the body as ChannelIconListRecv and passes it to
 * applyChannelIcons. A failed reply is dropped with no message, and the icons stay as they were.
 */
package com.welvevia.tt.ui.activity;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.ChannelIconListRecv;
import com.welvevia.tt.utils.JsonUtils;

class MeChannelIconCallback extends OnCmdRecvCallback {
    final MeChannelActivity activity;

    MeChannelIconCallback(MeChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecvJson(RecvJson json) {
        if (json.isSuccess()) {
            ChannelIconListRecv recv = JsonUtils.respJsonToJsonObj(json, ChannelIconListRecv.class);
            activity.applyChannelIcons(recv);
        }
    }
}
