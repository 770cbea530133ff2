/*
 * Gson-mapped detail of the user's VIP standing: state, level, current experience, experience at
 * the previous and next level, and days needed to level up.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class VipMyMoreInfoRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	public @SerializedName("state") int state;
	public @SerializedName("dwVipLevel") int dwVipLevel; // 0 非vip，其它代表vip等级
	public @SerializedName("dwCurrentExp") int dwCurrentExp; // 当前经验
	public @SerializedName("dwLastLevelExp") int dwLastLevelExp; // 上一级别的经验
	/**
	 * Declared long while the other experience fields are int, so it can hold values above the int
	 * range.
	 */
	public @SerializedName("dwNextLevelExp") long dwNextLevelExp; 	// 下一个级别所需经验
	public @SerializedName("dwNeedDays") int dwNeedDays;  // 升级需要的天数

	@Override
	public String toString() {
		return "VipMyMoreInfoRecv [state=" + state + ", dwVipLevel= "
				+ dwVipLevel + ", dwCurrentExp= " + dwCurrentExp
				+ ", dwLastLevelExp= " + dwLastLevelExp + ", dwNextLevelExp= "
				+ dwNextLevelExp + ", dwNeedDays= " + dwNeedDays + "]";
	}
}
