package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a gift notice: sender and receiver nicknames, the gift id and count, and the
 * sender's contribution level and stars.
 */
public class NotifySendGiftRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	/** 赠送人昵称 */
	@SerializedName("SendName")
	public String sendName;

	/** 获赠人昵称 */
	@SerializedName("PerformerName")
	public String performerName;

	/** 礼品ID */
	@SerializedName("ItemId")
	public int itemId;

	/** 礼品数量 */
	@SerializedName("ItemNums")
	public int itemNums;

	/** 贡献等级 */
	@SerializedName("WealthLevel")
	public int wealthLevel;

	/** 贡献星 */
	@SerializedName("WealthStar")
	public int wealthStar;

	@Override
	public String toString() {
		return "NotifySendGiftRecv [SendName=" + sendName + ", PerformerName="
				+ performerName + ", ItemId=" + itemId + ", ItemNums="
				+ itemNums + ", WealthLevel=" + wealthLevel + ", WealthStar="
				+ wealthStar + "]";
	}

}
