package com.welvevia.tt.bean.json.req;

public class UserGuildListReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	@Override
	protected int[] getCmds() {
		// Shares first value 101 with several requests; 14 keeps the pair distinct.
		return new int[] { 101, 14 };
	}

	@Override
	public String toString() {
		return "UserGuildListReq []";
	}
}
