package com.welvevia.tt.bean.json.req;

public class ImFriendNameAndMoodListReq extends BaseJsonReq{
	
	private static final long serialVersionUID = 1L;

	/**
	 * Empty payload; command 104/2 alone identifies the request.
	 */
	@Override
	protected int[] getCmds() {
		return new int[] { 104,
				2 };
	}

	@Override
	public String toString() {
		return "ImFriendNameAndMoodListReq []";
	}
	
	
}
