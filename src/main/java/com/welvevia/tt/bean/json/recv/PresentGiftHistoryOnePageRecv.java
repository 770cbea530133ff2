package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.IJson;

import java.util.Arrays;

public class PresentGiftHistoryOnePageRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;
	/**
	 * 查看的页面
	 **/
	@SerializedName("PageIndex")
	public int pageIndex;
	/**
	 * 这一页的记录数
	 */
	@SerializedName("Num")
	public int num;
	/**
	 * 记录表
	 */
	@SerializedName("OnePageData")
	public OnePageData[] onePageData;

	/**
	 * One history record: when it was given, which gift and how many, the receiver id and the
	 * channel name.
	 */
	public static class OnePageData implements IJson {
		private static final long serialVersionUID = 1L;
		/** 赠送时间 */
		@SerializedName("PresentTime")
		public int presentTime;
		/** 礼物ID */
		@SerializedName("GiftId")
		public int giftId;
		/** 礼物个数 */
		@SerializedName("GiftNum")
		public int giftNum;
		/** 接收人id */
		@SerializedName("ReceiverId")
		public int receiverId;
		/** 频道名*/
		@SerializedName("ChannelName")
		public String channelName;

		@Override
		public String toString() {
			return "OnePageData [PresentTime=" + presentTime + ", GiftId="
					+ giftId + ", GiftNum=" + giftNum + ", ReceiverId="
					+ receiverId + ", ChannelName=" + channelName + "]";
		}

	}

	@Override
	public String toString() {
		return "PresentGiftHistoryOnePageRecv [PageIndex=" + pageIndex
				+ ", Num=" + num + ", OnePageData="
				+ Arrays.toString(onePageData) + "]";
	}

}
