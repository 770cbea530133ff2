/*
 * Gson-mapped reply with a state value and two remaining-day counts for the user's VIP, read from
 * the keys in the annotations.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class VipSurplusDaysRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	public @SerializedName("state") int state;
	public @SerializedName("dwTotalSurplus") int dwTotalSurplus; 	// 所开通VIP剩余总天数
	public @SerializedName("dwYearSurplus") int dwYearSurplus; 		// 所开通VIP剩余天数

	@Override
	public String toString() {
		// Fields are joined with spaces only, no commas, unlike the other toString methods here.
		return "VipSurplusDaysRecv [state=" + state + " dwTotalSurplus= " + dwTotalSurplus + 
				" dwYearSurplus= " + dwYearSurplus + "]";
	}
}
