package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;

public class FlockVerifyTypeReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	@SerializedName("FlockId")
	public int FlockId;		//群ID

	/**
	 * Sends only the group ID, under command 104/6.
	 */
	@Override
	protected int[] getCmds() {
		return new int[] { 104, 6 };
	}

	@Override
	public String toString() {
		return "FlockVerifyTypeReq [FlockId=" + FlockId + "]";
	}
	
	
}
