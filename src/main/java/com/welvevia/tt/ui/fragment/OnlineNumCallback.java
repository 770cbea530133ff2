/*
 * Receives the reply to the online-count request. On success it converts the JSON into a
 * ChannelOnlineNumRecv and passes it to LiveFragment.handleOnlineNum; failed replies change
 * nothing.
 */
package com.welvevia.tt.ui.fragment;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.ChannelOnlineNumRecv;
import com.welvevia.tt.utils.JsonUtils;

class OnlineNumCallback extends OnCmdRecvCallback {

	final LiveFragment fragment;

	OnlineNumCallback(LiveFragment f) {
		this.fragment = f;
	}

	@Override
	public void onRecvJson(RecvJson json) {
		if (json.isSuccess()) {
			ChannelOnlineNumRecv onlineNum = JsonUtils.respJsonToJsonObj(json, ChannelOnlineNumRecv.class);
			this.fragment.handleOnlineNum(onlineNum);
		}
	}
}
