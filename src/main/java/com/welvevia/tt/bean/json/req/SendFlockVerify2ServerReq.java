package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;

public class SendFlockVerify2ServerReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	/**
	 * The capitalised field names match their JSON keys, but the annotations alone decide each
	 * key.
	 */
	@SerializedName("FlockId")
	public int FlockId;

	@SerializedName("VerifyInfo")
	public String VerifyInfo;

	@Override
	protected int[] getCmds() {
		return new int[] { 104, 7 };
	}

	@Override
	public String toString() {
		return "SendFlockVerify2ServerReq [FlockId=" + FlockId + ", VerifyInfo=" + VerifyInfo + "]";
	}

}
