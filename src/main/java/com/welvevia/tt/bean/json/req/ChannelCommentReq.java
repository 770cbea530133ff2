package com.welvevia.tt.bean.json.req;

public class ChannelCommentReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	public ChannelCommentReq() {
	}


	/**
	 * Carries no fields; the 103/34 pair alone identifies the request.
	 */
	@Override
	protected int[] getCmds() {
		return new int[] { 103, 34 };
	}

	@Override
	public String toString() {
		return "ChannelCommentReq []";
	}

	
}
