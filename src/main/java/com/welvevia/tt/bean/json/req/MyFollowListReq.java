package com.welvevia.tt.bean.json.req;

public class MyFollowListReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	@Override
	protected int[] getCmds() {
		// No fields are sent; only this pair identifies the request.
		return new int[] { 101, 4 };
	}

	@Override
	public String toString() {
		return "MyFollowListReq []";
	}
}
