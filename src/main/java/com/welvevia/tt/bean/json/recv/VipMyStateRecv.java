/*
 * Gson-mapped reply giving the user's VIP state and level, both read from the keys named in their
 * annotations.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class VipMyStateRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	public @SerializedName("state") int state;
	public @SerializedName("dwVipLevel") int dwVipLevel; //0非vip，其它代表vip等级（如第1、2、3等）


	@Override
	public String toString() {
		return "VipMyStateRecv [state=" + state + " ,dwVipLevel= " + dwVipLevel + "]";
	}	
}
