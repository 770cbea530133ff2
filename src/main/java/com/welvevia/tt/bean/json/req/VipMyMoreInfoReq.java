package com.welvevia.tt.bean.json.req;

public class VipMyMoreInfoReq extends  BaseJsonReq{

	private static final long serialVersionUID = 1L;

	@Override
	protected int[] getCmds() {
		return new int[] { 105, 4 };
	}

	@Override
	public String toString() {
		// Returns the bare class name, since there are no fields to show.
		return "VipMyMoreInfoReq";
	}

}
