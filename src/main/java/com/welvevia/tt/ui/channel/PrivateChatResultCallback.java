/*
 * Handles the reply to a private chat send. A successful reply is parsed and its RetCode passed to
 * ChannelChatPanel.handleRetCode; any other reply is ignored.
 */
package com.welvevia.tt.ui.channel;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.SendChannelPrivateChatMsgResult;
import com.welvevia.tt.utils.JsonUtils;

class PrivateChatResultCallback extends OnCmdRecvCallback {

	final ChannelChatPanel owner;

	PrivateChatResultCallback(ChannelChatPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onRecvJson(RecvJson json) {
		if (json.isSuccess()) {
			SendChannelPrivateChatMsgResult result = JsonUtils.respJsonToJsonObj(json, SendChannelPrivateChatMsgResult.class);
			owner.handleRetCode(result.RetCode);
		}
	}
}
