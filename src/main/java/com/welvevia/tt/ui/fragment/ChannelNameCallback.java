/*
 * Receives the reply to the channel-name request. On success it converts the JSON into a
 * ChannelNameListRecv and hands it to LiveFragment.handleChannelNames; failed replies are dropped
 * silently.
 */
package com.welvevia.tt.ui.fragment;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.ChannelNameListRecv;
import com.welvevia.tt.utils.JsonUtils;

class ChannelNameCallback extends OnCmdRecvCallback {

	final LiveFragment fragment;

	ChannelNameCallback(LiveFragment f) {
		this.fragment = f;
	}

	@Override
	public void onRecvJson(RecvJson json) {
		if (json.isSuccess()) {
			ChannelNameListRecv channelNamesRecv = JsonUtils.respJsonToJsonObj(json, ChannelNameListRecv.class);
			this.fragment.handleChannelNames(channelNamesRecv);
		}
	}
}
