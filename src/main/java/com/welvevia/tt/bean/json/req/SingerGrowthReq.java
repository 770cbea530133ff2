package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;

public class SingerGrowthReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	/**
	 * Sent under the key UserId; as a primitive int, an unset value is 0.
	 */
	@SerializedName("UserId")
	public int userId;

	@Override
	protected int[] getCmds() {
		return new int[] { 103, 12 };
	}

	@Override
	public String toString() {
		return "SingerGrowthReq [UserId=" + userId + "]";
	}

}
