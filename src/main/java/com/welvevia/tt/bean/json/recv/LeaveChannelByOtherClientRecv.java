package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model carrying a single client type number read from the "ClientType" key.
 */
public class LeaveChannelByOtherClientRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	/**
	 * 客户端类型
	 */
	@SerializedName("ClientType")
	public int clientType;

	@Override
	public String toString() {
		return "LeaveChannelByOtherClientRecv [ClientType=" + clientType + "]";
	}

}
