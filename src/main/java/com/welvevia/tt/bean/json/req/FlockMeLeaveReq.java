package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;

public class FlockMeLeaveReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	@SerializedName("FlockId")
	public int flockId;			// 该次操作的群ID


	/**
	 * Same payload shape as FlockMeAddWithoutVerifyReq; minor command 23 tells them apart.
	 */
	@Override
	protected int[] getCmds() {
		return new int[] { 104, 23 };
	}

	@Override
	public String toString() {
		return "FlockMeLeaveReq [FlockId=" + flockId + "]";
	}
	
}
