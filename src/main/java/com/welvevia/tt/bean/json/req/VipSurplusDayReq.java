package com.welvevia.tt.bean.json.req;

/**
 * No fields; the pair {105, 3} alone defines this request.
 */
public class VipSurplusDayReq extends  BaseJsonReq{

	private static final long serialVersionUID = 1L;

	@Override
	protected int[] getCmds() {
		return new int[] { 105, 3 };
	}

	@Override
	public String toString() {
		return "VipSurplusDayReq";
	}

}
