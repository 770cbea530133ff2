/*
 * Fills the member profile screen from the other user's info reply: nickname, mood, shown id,
 * level icons and avatar. The add button is shown only when the user is not already a friend. A
 * failed reply shows a retry toast and changes nothing.
 */
package com.welvevia.tt.ui.im;

import android.view.View;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.IMReturnOtherInfoRecv;
import com.welvevia.tt.utils.JsonUtils;
import com.welvevia.tt.utils.MyToast;

class UserInfoCallback extends OnCmdRecvCallback {
	UserInfoCallback(ImMemberInfoFragment imMemberInfoFragment) {
		fragment = imMemberInfoFragment;
	}

	final ImMemberInfoFragment fragment;

	@Override
	public void onRecvJson(RecvJson json) {
		if (!json.isSuccess()) {
			MyToast.show("查看TA的主页失败，请稍后重试");
			return;
		}
		IMReturnOtherInfoRecv recv = JsonUtils.respJsonToJsonObj(json,
				IMReturnOtherInfoRecv.class);
		// A reply that cannot be parsed is dropped, and the views stay unchanged.
		if (recv == null) {
			return;
		}

		// 多值显示
		fragment.nickName = recv.displayName;
		fragment.isFriend = recv.isFriend;
		// The nickname is kept on the fragment as well as shown on screen.
		fragment.nickNameView.setText(fragment.nickName);
		fragment.moodView.setText(recv.mood);
		// The shown id is a number and is displayed as its decimal string.
		fragment.showIdView.setText(String.valueOf(recv.dwUserShowId));
		fragment.showLevelIcons(recv.level);
		// Avatar loading is handed to the fragment with the face type, id and file from the reply.
		fragment.loadFaceImage(recv.FaceType, recv.face, recv.faceFile);
		fragment.isFriend = recv.isFriend;

		// 1 means already a friend
		if (1 == fragment.isFriend) {
			fragment.actionButton.setVisibility(View.GONE);
		} else {
			fragment.actionButton.setVisibility(View.VISIBLE);
		}
	}
}
