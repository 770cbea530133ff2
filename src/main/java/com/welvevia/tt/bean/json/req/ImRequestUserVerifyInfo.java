package com.welvevia.tt.bean.json.req;

public class ImRequestUserVerifyInfo extends BaseJsonReq{

	private static final long serialVersionUID = 1L;

	/**
	 * Unannotated long; the JSON key is the field name "dwUserId".
	 */
	public long dwUserId;

	@Override
	protected int[] getCmds() {
		return new int[] { 104, 24 };
	}

	@Override
	public String toString() {
		return "ImRequestUserVerifyInfo [dwUserId=" + dwUserId + "]";
	}
	
}
