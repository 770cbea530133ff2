/*
 * Gson target for a flower basket count reply, holding the JSON Nums value and printing it in
 * toString.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

/** 获取花篮花数量 */
public class ChannelBasketFlowesRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;
	@SerializedName("Nums")
	public int nums;

	@Override
	public String toString() {
		return "ChannelBasketFlowesRecv [Nums=" + nums + "]";
	}
}
