package com.welvevia.tt.bean.json.req;

public class ChannelMemberListReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	
	/**
	 * No payload fields; command 103/33 alone selects this request.
	 */
	@Override
	protected int[] getCmds() {
		return new int[] { 103, 33 };
	}

	@Override
	public String toString() {
		return "ChannelMemberListReq []";
	}

	
	
	
}
