/*
 * Parses the group list reply, stores it on the panel and refreshes the adapter; a null parse
 * result leaves the panel's previous list and view untouched.
 */
package com.welvevia.tt.ui.im;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.ImGroupListRecv;
import com.welvevia.tt.utils.JsonUtils;

class GroupListCallback extends OnCmdRecvCallback {
    final GroupListPanel panel;
    GroupListCallback(GroupListPanel panel) {
        this.panel = panel;
    }
    @Override
    public void onRecvJson(RecvJson mRecvJson) {
        ImGroupListRecv groupListRecv = JsonUtils.respJsonToJsonObj(mRecvJson,
                ImGroupListRecv.class);
        if (groupListRecv != null) {
            panel.groupListRecv = groupListRecv;
            panel.refreshAdapter();
        }
    }
}
