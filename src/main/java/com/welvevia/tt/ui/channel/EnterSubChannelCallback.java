/*
 * Handles the reply to an enter-sub-channel command for SubChannelListActivity. A successful reply
 * is parsed into EnterSubChannelRecv. If entry succeeded, the activity returns RESULT_OK with an
 * empty Intent and finishes; otherwise the error string is shown as a toast. Unsuccessful replies
 * are ignored.
 */
package com.welvevia.tt.ui.channel;

import android.app.Activity;
import android.content.Intent;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.EnterSubChannelRecv;
import com.welvevia.tt.utils.JsonUtils;
import com.welvevia.tt.utils.MyToast;

class EnterSubChannelCallback extends OnCmdRecvCallback {
	final SubChannelListActivity activity;

	EnterSubChannelCallback(SubChannelListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRecvJson(RecvJson recvjson) {
		if (recvjson.isSuccess()) {
			EnterSubChannelRecv recv = JsonUtils.respJsonToJsonObj(recvjson, EnterSubChannelRecv.class);
			if (recv.isEnterSucess()) {
				activity.setResult(Activity.RESULT_OK, new Intent());
				activity.finish();
			} else {
				MyToast.show(recv.getErrorStr());
			}
		}
	}
}
