package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a flower-giving event. It holds the count, the giver and the singer by name and
 * id, the giver's contribution level and stars, and the giver's VIP state and level.
 */
public class PresentSingerFlowerRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	/** 送花数 */
	@SerializedName("FlowerNum")
	public int flowerNum;

	/** 赠送人昵称 */
	@SerializedName("PresenterDisplayName")
	public String presenterName;

	/** 赠送人ID */
	@SerializedName("PresenterId")
	public int presenterId;

	/** 演唱者昵称 */
	@SerializedName("SingerDisplayName")
	public String singerDisplayName;

	/** 演唱者ID */
	@SerializedName("SingerId")
	public int singerId;

	/** 贡献等级 */
	@SerializedName("WealthLevel")
	public int wealthLevel;

	/** 贡献星 */
	@SerializedName("WealthStar")
	public int wealthStar;

	/**
	 * VIP状态
	 **/
	@SerializedName("wdVipState")
	public int wdVipState;

	/**
	 * VIP等级
	 **/
	@SerializedName("dwVipLevel")
	public int dwVipLevel;

	@Override
	public String toString() {
		return "RecvPresentSingerFlowerRespObj [flowerNum=" + flowerNum
				+ ", presenterName=" + presenterName + ", presenterId="
				+ presenterId + ", singerDisplayName=" + singerDisplayName
				+ ", singerId=" + singerId + ", WealthLevel=" + wealthLevel
				+ ", WealthStar=" + wealthStar + ", wdVipState=" + wdVipState
				+ ", dwVipLevel=" + dwVipLevel + "]";
	}

}
