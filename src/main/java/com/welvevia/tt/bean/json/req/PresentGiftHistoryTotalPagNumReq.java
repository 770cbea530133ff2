package com.welvevia.tt.bean.json.req;

/**
 * Takes no arguments, unlike PresentGiftHistoryOnePageReq, which sends a PageIndex.
 */
public class PresentGiftHistoryTotalPagNumReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	@Override
	protected int[] getCmds() {
		return new int[] { 103, 37 };
	}

	@Override
	public String toString() {
		return "PresentGiftHistoryTotalPagNumReq []";
	}

}
