/*
 * Decodes JSON carried by a RecvJson into typed IJson objects with Gson. getReqData uses the
 * reply's userParam to find the stored request in CmdCallbackMap, then decodes that request's data
 * field. respJsonToJsonObj decodes the reply's own data text. Both methods return null on failure.
 */
package com.welvevia.tt.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.welvevia.tt.bean.json.IJson;
import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.ReqJson;
import com.welvevia.tt.bean.json.parser.CmdCallbackMap;
import com.welvevia.tt.bean.json.parser.JsonReqRecvWrap;

import org.liushui.mycommons.android.log.McLog;

public class JsonUtils {

	public static <T extends IJson> T getReqData(RecvJson recv,
			Class<T> classOfT) {
		// Every exception from the lookup or from Gson is swallowed. A null result therefore means
		// either no stored request or undecodable JSON.
		try {
			JsonReqRecvWrap jsonWrap = CmdCallbackMap.getInstance().get(
					recv.userParam);
			if (jsonWrap != null) {
				String jsonReq = jsonWrap.reqJson;
				if (!TextUtils.isEmpty(jsonReq)) {
					Gson gson = new Gson();
					ReqJson reqJson = gson.fromJson(jsonReq, ReqJson.class);
					return gson.fromJson(reqJson.getData(), classOfT);
				}
			}
		} catch (Exception e) {
		}
		return null;
	}

	public static <T extends IJson> T respJsonToJsonObj(RecvJson recvJson,
			Class<T> classOfT) {
		Gson gson = new Gson();
		T info = null;
		try {
			String date = recvJson.getDataText();
			// Gson returns null for null input text, so info can be null even without an
			// exception.
			info = gson.fromJson(date, classOfT);
		} catch (Exception e) {
			McLog.e("json exception", e);
		}
		return info;
	}
}
