/*
 * Handles the reply to a saved-account login from StartActivity.doLogin: success raises the login
 * flag through finishLogin, and failure opens the login screen with request code 112.
 */
package com.welvevia.tt;

import android.util.Log;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.utils.UIHelper;

class LoginCallback extends OnCmdRecvCallback {

	final StartActivity activity;

	LoginCallback(StartActivity act) {
		this.activity = act;
	}

	@Override
	public void onRecvJson(RecvJson json) {
		if (json.isSuccess()) {
			Log.d("StartActivity", "登录成功");
			StartActivity.showToast("登录成功");
			activity.finishLogin();
		} else {
			Log.d("StartActivity", "登录失败");
			StartActivity.showToast("登录失败");
			UIHelper.gotoLogin(activity, 112);
		}
	}
}
