package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;

public class FlockMeAddWithoutVerifyReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	@SerializedName("FlockId")
	public int flockId;			// 该次操作的群ID

	/**
	 * Carries only flockId; an unset ID is sent as 0.
	 */
	@Override
	protected int[] getCmds() {
		return new int[] { 104, 18 };
	}

	@Override
	public String toString() {
		return "FlockMeAddWithoutVerifyReq [FlockId=" + flockId + "]";
	}
	
}
