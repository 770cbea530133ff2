package com.welvevia.tt.ui.activity;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.MainCharInfoRecv;
import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.utils.JsonUtils;

class FriendVerifyCallback extends OnCmdRecvCallback {

	final FriendVerifyActivity verifyActivity;

	FriendVerifyCallback(FriendVerifyActivity a) {
		this.verifyActivity = a;
	}

	@Override
	public void onRecvJson(RecvJson recvJson) {
		// A successful reply is stored as the main char info, then the status icons are refreshed
		// from it. A failed one keeps what is stored.
		if (recvJson.isSuccess()) {
			MainCharInfoRecv charInfo = JsonUtils.respJsonToJsonObj(recvJson,
					MainCharInfoRecv.class);
			ImUserManager.getInstance().setMainChar(charInfo);
			this.verifyActivity.updateStatusIcons();
		}
	}

}
