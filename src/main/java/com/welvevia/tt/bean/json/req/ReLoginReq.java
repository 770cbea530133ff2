package com.welvevia.tt.bean.json.req;

public class ReLoginReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	@Override
	protected int[] getCmds() {
		// Of these request classes, only this one uses first value 100.
		return new int[] { 100, 3 };
	}

	@Override
	public String toString() {
		return "ReLoginReq []";
	}
}
