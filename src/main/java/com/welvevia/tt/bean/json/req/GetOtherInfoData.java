package com.welvevia.tt.bean.json.req;

public class GetOtherInfoData extends BaseJsonReq{

	private static final long serialVersionUID = 1L;

	public long dwUserId;
	

	@Override
	protected int[] getCmds() {
		return new int[] { 104,
				21 };
	}
	
	@Override
	public String toString() {
		return "GetOtherInfoData [dwUserId=" + dwUserId + "]";
	}

	
}
