/*
 * Request envelope whose constructor tags each instance with a random UUID string in userParam.
 * makeEmptyDataReq builds one with only the two command codes set and data left null.
 */
package com.welvevia.tt.bean.json;

import java.util.UUID;

public class ReqJson extends BaseJson implements IJson {

	private static final long serialVersionUID = 1L;

	public ReqJson() {
		userParam = UUID.randomUUID().toString();
	}

	public static ReqJson makeEmptyDataReq(int majorCmd, int minorCmd) {
		ReqJson reqJson = new ReqJson();
		reqJson.majorCmd = majorCmd;
		reqJson.minorCmd = minorCmd;
		return reqJson;
	}

	@Override
	public String toString() {
		return "ReqJson [majorCmd=" + majorCmd + ", minorCmd=" + minorCmd
				+ ", userParam=" + userParam + ", data=" + data + "]";
	}

}
