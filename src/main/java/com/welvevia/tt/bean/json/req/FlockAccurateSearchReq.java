package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;

public class FlockAccurateSearchReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	@SerializedName("FlockId")
	public int FlockId;			//群ID

	/**
	 * Only the group ID is sent, under command 104/5.
	 */
	@Override
	protected int[] getCmds() {
		return new int[] { 104, 5 };
	}

	@Override
	public String toString() {
		return "AccurateSearchFlockReq [FlockId=" + FlockId + "]";
	}
	
	
}
