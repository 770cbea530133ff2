/*
 * Receives the reply to ChannelNoticeView.requestNotice. A successful reply is converted to
 * ChannelCommentRecv and passed to applyNotice, which stores and renders it; failures are ignored.
 */
package com.welvevia.tt.ui.channel;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.ChannelCommentRecv;
import com.welvevia.tt.utils.JsonUtils;

class NoticeCallback extends OnCmdRecvCallback {

	final ChannelNoticeView owner;
	NoticeCallback(ChannelNoticeView view) {
		this.owner = view;
	}

	@Override
	public void onRecvJson(RecvJson json) {
		if(json.isSuccess()) {
	        ChannelCommentRecv msg = JsonUtils.respJsonToJsonObj(json, ChannelCommentRecv.class);
	        owner.applyNotice(msg);
		}
	}
	
}
