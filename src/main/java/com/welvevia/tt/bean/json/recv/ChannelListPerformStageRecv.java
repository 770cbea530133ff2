/*
 * Gson target for a list of channel stages: each ChannelPerformStageItem pairs a ChannelId with a
 * Stage number, and toString prints the whole array through Arrays.toString.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.IJson;

import java.util.Arrays;

/** 频道状态列表返回 */
public class ChannelListPerformStageRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;
	@SerializedName("List")
	public ChannelPerformStageItem[] list;

	@Override
	public String toString() {
		return "ChannelListPerformStageRecv [List=" + Arrays.toString(list) + "]";
	}

	/**
	 * Stage is kept as the raw int from the JSON; its values are not interpreted here.
	 */
	public static class ChannelPerformStageItem implements IJson {
		private static final long serialVersionUID = 1L;
		@SerializedName("ChannelId")
		public int channelId;
		@SerializedName("Stage")
		public int stage;

		@Override
		public String toString() {
			return "ChannelPerformStageItem [ChannelId=" + channelId + ", stage=" + stage + "]";
		}
	}

}
