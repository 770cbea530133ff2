/*
 * Receives the reply to the perform-stage request. On success it converts the JSON into a
 * ChannelListPerformStageRecv and passes it to LiveFragment.handlePerformStage; failed replies
 * leave the cache untouched.
 */
package com.welvevia.tt.ui.fragment;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.ChannelListPerformStageRecv;
import com.welvevia.tt.utils.JsonUtils;

class PerformStageCallback extends OnCmdRecvCallback {

	final LiveFragment fragment;

	PerformStageCallback(LiveFragment f) {
		this.fragment = f;
	}

	@Override
	public void onRecvJson(RecvJson json) {
		if (json.isSuccess()) {
			ChannelListPerformStageRecv performStage = JsonUtils.respJsonToJsonObj(json, ChannelListPerformStageRecv.class);
			this.fragment.handlePerformStage(performStage);
		}
	}
}
