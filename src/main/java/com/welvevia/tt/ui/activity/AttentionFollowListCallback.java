/*
 * Receives the follow-list response and converts a successful one into a MyFollowListRecv for the
 * attention activity. An unsuccessful response is dropped with no message to the user.
 */
package com.welvevia.tt.ui.activity;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.MyFollowListRecv;
import com.welvevia.tt.utils.JsonUtils;

class AttentionFollowListCallback extends OnCmdRecvCallback {
    final AttentionActivity activity;

    AttentionFollowListCallback(AttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecvJson(RecvJson json) {
        if (json.isSuccess()) {
            MyFollowListRecv recv = JsonUtils.respJsonToJsonObj(json, MyFollowListRecv.class);
            activity.onFollowListReceived(recv);
        }
    }
}
