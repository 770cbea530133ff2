/*
 * Handles the user head list response. On success it builds a FaceListItem from the first list
 * entry and asks FaceImageLoader to load that face for the channel's head view.
 * ChannelFaceLoadListener sets the image when loading finishes.
 */
package com.welvevia.tt.ui.activity;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.UserHeadListRecv;
import com.welvevia.tt.bean.json.req.FaceFilesReq.FaceListItem;
import com.welvevia.tt.ui.manager.FaceImageLoader;
import com.welvevia.tt.utils.JsonUtils;

class ChannelUserHeadCallback extends OnCmdRecvCallback {
    final ChannelActivity activity;

    ChannelUserHeadCallback(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecvJson(RecvJson json) {
        if (json.isSuccess()) {
            UserHeadListRecv recv = JsonUtils.respJsonToJsonObj(json, UserHeadListRecv.class);
            if (null != recv) {
                // Only list[0] is used, so the response list must have at least one entry.
                FaceListItem faceListItem = new FaceListItem(recv.list[0].userId, recv.list[0].FaceType,
                        recv.list[0].faceId, recv.list[0].faceFile);
                FaceImageLoader.getInstance().loadFace(faceListItem, activity.userHeadView, new ChannelFaceLoadListener(this));
            }
        }
    }
}
