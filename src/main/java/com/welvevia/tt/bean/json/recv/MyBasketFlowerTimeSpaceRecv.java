package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model with the same single "HaveTime" field as MyBasketFlowerCDTimeRecv, kept as its own
 * type.
 */
public class MyBasketFlowerTimeSpaceRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	@SerializedName("HaveTime")
	public int haveTime; // 剩余时间

	@Override
	public String toString() {
		return "MyBasketFlowerTimeSpaceRecv [HaveTime=" + haveTime + "]";
	}
}
