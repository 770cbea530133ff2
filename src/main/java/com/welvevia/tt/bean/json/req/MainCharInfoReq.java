package com.welvevia.tt.bean.json.req;

public class MainCharInfoReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Empty payload with no toString override; 101/0 alone identifies it.
	 */
	@Override
	protected int[] getCmds() {
		return new int[] { 101, 0 };
	}

}
