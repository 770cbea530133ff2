package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;

public class UserActionStatusSetReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	/**
	 * Status is a raw int; no allowed values are enforced here.
	 */
	@SerializedName("Status")
	public int status;

	@Override
	protected int[] getCmds() {
		return new int[] { 101, 18 };
	}
}
