package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model carrying a single total count read from the "Nums" key. It pairs with the paged
 * history model that fetches each page.
 */
public class PresentGiftHistoryTotalPagNumRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	@SerializedName("Nums")
	public int nums;

	@Override
	public String toString() {
		return "PresentGiftHistoryTotalPagNumRecv [Nums=" + nums + "]";
	}

}
