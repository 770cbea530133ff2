package com.welvevia.tt.ui.channel;

import android.app.Activity;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.EnterChannelResultRecv;
import com.welvevia.tt.utils.JsonUtils;

class EnterChannelCallback extends OnCmdRecvCallback {
    final ChannelManager manager;

    Activity activity;

    JoinCallback callback;

    boolean retry = false;

    public EnterChannelCallback(ChannelManager manager, Activity act,
                                JoinCallback cb, boolean retry) {
        this.manager = manager;
        activity = act;
        callback = cb;
        this.retry = retry;
    }

    /**
     * Outcomes are checked in order: entered, already in the channel, needs password, else
     * recv.getErrorStr(). A failed reply gives a fixed message. Only success stores isVideo into
     * channelInfo.isVideo, which isVideo() reads.
     */
    @Override
    public void onRecvJson(RecvJson json) {
        if (json.isSuccess()) {
            EnterChannelResultRecv recv = JsonUtils.respJsonToJsonObj(json,
                    EnterChannelResultRecv.class);
            if (recv.isEnterSucess()) {
                manager.channelInfo.isVideo = recv.isVideo;
                if (callback != null) {
                    callback.onSuccess();
                }
            } else if (callback == null) {
                // A force re-entry (ChannelActivity.forceEnterChannel) passes no callback.
            } else if (recv.isOterInChannel()) {
                callback.onOterInChannel();
            } else if(recv.isNeedPassword()) {
                callback.onNeedPassword();
            } else {
                callback.onFail(recv.getErrorStr());
            }

        } else if (callback != null) {
            callback.onFail("进入频道失败");
        }
    }

}
