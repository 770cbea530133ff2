/*
 * Handles the reply to StartActivity.doGuestLogin: success calls finishLogin to set the login
 * flag, and failure opens the login screen with request code 112, whose RESULT_OK reply also
 * reaches finishLogin.
 */
package com.welvevia.tt;

import android.util.Log;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.utils.UIHelper;

class GuestLoginCallback extends OnCmdRecvCallback {

	final StartActivity activity;

	GuestLoginCallback(StartActivity act) {
		this.activity = act;
	}

	@Override
	public void onRecvJson(RecvJson json) {
		if (json.isSuccess()) {
			Log.d("StartActivity", "游客登录成功");
			StartActivity.showToast("游客登录成功");
			activity.finishLogin();
		} else {
			Log.d("StartActivity", "游客登录失败");
			StartActivity.showToast("游客登录失败");
			UIHelper.gotoLogin(activity, 112);
		}
	}
}
