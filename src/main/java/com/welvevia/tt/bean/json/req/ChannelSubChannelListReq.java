package com.welvevia.tt.bean.json.req;

public class ChannelSubChannelListReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Empty payload; command 103/6 alone identifies it.
	 */
	@Override
	protected int[] getCmds() {
		return new int[] { 103, 6 };
	}

	@Override
	public String toString() {
		return "GetSubChannelListReqData []";
	}

	
}
