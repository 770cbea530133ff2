package com.welvevia.tt.bean.json.req;

public class IMUserAccurateSearchReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	/**
	 * A long with no annotation; the JSON key is the field name.
	 */
	public long dwUserId;			// 用户ID

	@Override
	protected int[] getCmds() {
		return new int[] { 104, 19 };
	}
	
	@Override
	public String toString() {
		return "IMUserAccurateSearchReq [dwUserId=" + dwUserId + "]";
	}
}
