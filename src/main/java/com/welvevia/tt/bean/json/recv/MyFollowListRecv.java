/*
 * Gson model for the followed-singer list. Each entry pairs a singer id with a channel id, a
 * nickname and a mic picture name, read from "FollowList".
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.IJson;

import java.util.Arrays;

public class MyFollowListRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	@SerializedName("FollowList")
	public FollowListItem[] followList;

	/**
	 * One followed singer. The channelId is read alongside singerId, so both arrive together in
	 * each entry.
	 */
	public static class FollowListItem implements IJson {
		private static final long serialVersionUID = 1L;

		/** 关注歌手频道id号 */
		@SerializedName("ChannelId")
		public int channelId;

		/** 关注歌手麦牌图片 */
		@SerializedName("MicPicName")
		public String micPicName;

		/** 关注歌手昵称 */
		@SerializedName("NickName")
		public String nickName;

		/** 歌手id号 */
		@SerializedName("SingerId")
		public int singerId;

		@Override
		public String toString() {
			return "FollowListItem [channelId=" + channelId + ", MicPicName="
					+ micPicName + ", nickName=" + nickName + ", singerId="
					+ singerId + "]";
		}

	}

	@Override
	public String toString() {
		return "MyFollowListRecv [list=" + Arrays.toString(followList) + "]";
	}

}
