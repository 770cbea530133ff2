package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;

public class PresentGiftHistoryOnePageReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	/**
	 * No range check here; an unset index stays at the int default, 0.
	 */
	@SerializedName("PageIndex")
	public int pageIndex;

	@Override
	protected int[] getCmds() {
		return new int[] { 103, 38 };
	}

	@Override
	public String toString() {
		return "PresentGiftHistoryOnePageReq [PageIndex=" + pageIndex + "]";
	}

}
