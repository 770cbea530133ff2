/*
 * Acts on the other user's friend-verification setting: adds the friend at once, opens the verify
 * dialog, or reports that adding is refused.
 */
package com.welvevia.tt.ui.im;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.IMUserReturnUserVerifyInfoRecv;
import com.welvevia.tt.utils.JsonUtils;
import com.welvevia.tt.utils.MyToast;

class VerifyInfoCallback extends OnCmdRecvCallback {
	VerifyInfoCallback(ImMemberInfoFragment imMemberInfoFragment) {
		fragment = imMemberInfoFragment;
	}

	final ImMemberInfoFragment fragment;

	@Override
	public void onRecvJson(RecvJson json) {
		// A failed reply, one that cannot be parsed, or a verifyType other than 1, 2 or 3 leaves
		// the screen unchanged and shows no message.
		if (!json.isSuccess()) {
			return;
		}
		IMUserReturnUserVerifyInfoRecv recv = JsonUtils.respJsonToJsonObj(json,
				IMUserReturnUserVerifyInfoRecv.class);
		if (recv != null) {
			if (1 == recv.verifyType) { // 加好友随便加
				fragment.addFriendNoVerify();
			} else if (2 == recv.verifyType) { // 加好友先验证
				fragment.showVerifyDialog();
			} else if (3 == recv.verifyType) { // 对方拒绝任何人加
				MyToast.show("对方不允许任何人添加为好友。");
			}
		}
	}
}
