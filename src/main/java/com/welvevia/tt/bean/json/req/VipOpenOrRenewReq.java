package com.welvevia.tt.bean.json.req;

public class VipOpenOrRenewReq extends  BaseJsonReq{

	private static final long serialVersionUID = 1L;

	public int payModel;
	public int payway;
	public int dwDredgeUserId;
	public int dwDredgeTime;

	@Override
	protected int[] getCmds() {
		return new int[] { 105, 5 };
	}

	@Override
	public String toString() {
		return "VipOpenOrRenewRecv";
	}
}
