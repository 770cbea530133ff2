/*
 * Gson-mapped mic time update carrying HaveTime; toString labels the value as time rather than
 * HaveTime.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class UpdateMicTimeRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	public @SerializedName("HaveTime")
	int haveTime;

	@Override
	public String toString() {
		return "UpdateMicTimeRecv [time=" + haveTime + "]";
	}
	
}
