/*
 * Gson-mapped singer growth reply holding the current growth value and the growth needed at the
 * current and next level; each field binds to the capitalized key named in its annotation.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class SingerGrowthRecv extends BaseJsonRecv {

	private static final long serialVersionUID = 1L;

	public @SerializedName("Growth")
	int growth;// 当前成长值
	public @SerializedName("CurLevelNeedGrowth")
	int curLevelNeedGrowth;// 当前等级升级所需成长值
	public @SerializedName("NextLevelNeedGrowth")
	int nextLevelNeedGrowth;// 下一等级升级所需的成长值

	@Override
	public String toString() {
		return "SingerGrowthRecv [Growth=" + growth + ", CurLevelNeedGrowth="
				+ curLevelNeedGrowth + ", NextLevelNeedGrowth="
				+ nextLevelNeedGrowth + "]";
	}
}
