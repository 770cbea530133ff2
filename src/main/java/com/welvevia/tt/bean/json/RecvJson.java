/*
 * Reply envelope adding a return code that stays -1 unless the parsed JSON supplies Retcode;
 * isSuccess counts only 0 as success.
 */
package com.welvevia.tt.bean.json;

import com.google.gson.annotations.SerializedName;

public class RecvJson extends BaseJson implements IJson {

	private static final long serialVersionUID = 1L;
	/**
	 * 返回状态码，表示请求结果正常,为0 其他异常
	 */
	@SerializedName("Retcode")
	public int retCode = -1;

	public boolean isSuccess() {
		return retCode == 0;
	}

	@Override
	public String toString() {
		return "RespJson [retCode=" + retCode + ", majorCmd=" + majorCmd
				+ ", minorCmd=" + minorCmd + ", userParam=" + userParam
				+ ", data=" + data + "]";
	}
}
