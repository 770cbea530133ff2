/*
 * Holds one pending request's id, JSON and reply callback, and delivers the reply either directly
 * (THREAD) or through MyApplication.post (UI, the default).
 */
package com.welvevia.tt.bean.json.parser;

import com.welvevia.tt.ui.app.MyApplication;

import org.liushui.mycommons.android.log.McLog;

public class JsonReqRecvWrap {
	public String reqId;

	public String reqJson;
	public CallbackType type = CallbackType.UI;

	public String recvJson;
	public OnCmdRecvCallbackBase onCmdCallback;

	public boolean doCallback(final String recvJson) {
		if (null == onCmdCallback) {
			McLog.e("req " + reqJson + " 's callback is Null");
			return false;
		}
		if (type == CallbackType.UI) {
			MyApplication.getInstance().post(new Runnable() {
				@Override
				public void run() {
					onCmdCallback.callback(recvJson);
				}
			});
		} else {
			onCmdCallback.callback(recvJson);
		}
		// Returns true as soon as the callback has been called or posted, not when it finishes;
		// CppToJava then removes this entry.
		return true;
	}
}
