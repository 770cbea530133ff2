package com.welvevia.tt.bean.json.req;

public class ImGroupListReq extends BaseJsonReq{

	private static final long serialVersionUID = 1L;

	/**
	 * No fields; command 104/1 alone identifies the request.
	 */
	@Override
	protected int[] getCmds() {
		return new int[] { 104,
				1 };
	}

	@Override
	public String toString() {
		return "ImGroupListReq []";
	}

	
}
