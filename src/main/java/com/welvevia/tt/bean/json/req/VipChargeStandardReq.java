package com.welvevia.tt.bean.json.req;

public class VipChargeStandardReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	@Override
	protected int[] getCmds() {
		// First value 105 is shared by every Vip request in this package.
		return new int[] { 105, 1 };
	}

	@Override
	public String toString() {
		return "VipChargeStandardReq";
	}
}
