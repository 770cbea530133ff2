package com.welvevia.tt.bean.json.req;

public class BillMyCoinsReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	/**
	 * Sends no fields; the 103/39 pair alone identifies this request.
	 */
	@Override
	protected int[] getCmds() {
		return new int[] { 103, 39 };
	}

	@Override
	public String toString() {
		return "BillMyCoinsReq []";
	}

	
}
