/*
 * Gson model with a single remaining-time value read from the "HaveTime" key. Its unit is not
 * fixed here.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class MyBasketFlowerCDTimeRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	@SerializedName("HaveTime")
	public int haveTime; // 剩余时间

	@Override
	public String toString() {
		return "MyBasketFlowerCDTimeRecv [HaveTime=" + haveTime + "]";
	}
	
}
