/*
 * Base for reply listeners that want a parsed RecvJson. callback parses the string with a new Gson
 * and passes any non-null result to onRecvJson; parse errors and exceptions thrown by onRecvJson
 * are both swallowed.
 */
package com.welvevia.tt.bean.json.parser;

import com.google.gson.Gson;
import com.welvevia.tt.bean.json.RecvJson;

/** 接口返回监听 */
public abstract class OnCmdRecvCallback implements OnCmdRecvCallbackBase {
	public abstract void onRecvJson(RecvJson recvJson);

	public void callback(String recvString) {
		Gson gson = new Gson();
		try {
			RecvJson recvJson = gson.fromJson(recvString, RecvJson.class);
			if (null != recvJson) {
				onRecvJson(recvJson);
			}
		} catch (Exception e) {

		}
	}
}
