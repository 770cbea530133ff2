package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for an update to one user's contribution value, level and stars.
 */
public class RefreshComsumeContributeRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	/**
	 * Gson matches keys exactly, so this field is filled only from "UserID" with capital ID.
	 * Likewise the level and star fields read the "WeathLevel" and "WeathStar" spellings as given.
	 */
	@SerializedName("UserID")
	public int userID; // 用户ID

	@SerializedName("Contribute")
	public int contribute; // 贡献值

	@SerializedName("WeathLevel")
	public int weathLevel; // 贡献等级

	@SerializedName("WeathStar")
	public int weathStar; // 贡献星

	@Override
	public String toString() {
		return "RefreshComsumeContributeRecv [UserID=" + userID
				+ ", Contribute=" + contribute + ", WeathLevel=" + weathLevel
				+ ", WeathStar=" + weathStar + "]";
	}

}
