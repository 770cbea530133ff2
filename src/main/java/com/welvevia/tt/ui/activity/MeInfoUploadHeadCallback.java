/*
 * Handles the head upload response. A successful one is converted into an UploadHeadRecv and
 * handed to the activity. Any unsuccessful one shows a toast about the upload limit.
 */
package com.welvevia.tt.ui.activity;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.UploadHeadRecv;
import com.welvevia.tt.utils.JsonUtils;
import com.welvevia.tt.utils.MyToast;

/** Upload head result callback. */
class MeInfoUploadHeadCallback extends OnCmdRecvCallback {
    final MeInfoActivity activity;

    MeInfoUploadHeadCallback(MeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecvJson(RecvJson json) {
        if (json.isSuccess()) {
            UploadHeadRecv recv = JsonUtils.respJsonToJsonObj(json,
                    UploadHeadRecv.class);
            activity.onHeadUploaded(recv);
        } else {
            // Every failure shows this limit message, whatever the response reports.
            MyToast.show("更改头像失败，数目已经到达上限！");
        }
    }
}
