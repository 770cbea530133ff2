package com.welvevia.tt.bean.json.req;

public class VipMyStateReq extends  BaseJsonReq{

	private static final long serialVersionUID = 1L;

	@Override
	protected int[] getCmds() {
		// Under 105, second values 1 to 5 each belong to exactly one Vip request.
		return new int[] { 105, 2 };
	}

	@Override
	public String toString() {
		return "VipMyStateReq";
	}

}
