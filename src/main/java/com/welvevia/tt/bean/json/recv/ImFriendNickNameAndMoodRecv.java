/*
 * Gson model for a batch of friends' user ids paired with their nickname and mood text, bound
 * through @SerializedName keys.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.IJson;

import java.util.Arrays;

public class ImFriendNickNameAndMoodRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	/**
	 * Stays null if the "List" key is absent; Arrays.toString then prints "null".
	 */
	@SerializedName("List")
	public UserListItem[] list;

	public static class UserListItem implements IJson {
		private static final long serialVersionUID = 1L;
		/**
		 * 好友玩家ID
		 */
		@SerializedName("UserId")
		public int userId;
		/**
		 * 好友玩家昵称
		 */
		@SerializedName("NickName")
		public String nickName;
		/**
		 * 好友玩家新说说
		 */
		@SerializedName("Mood")
		public String mood;

		@Override
		public String toString() {
			return "UserListItem [UserId=" + userId + ", NickName=" + nickName
					+ ", Mood=" + mood + "]";
		}

	}

	@Override
	public String toString() {
		return "ImFriendNickNameAndMoodRecv [List=" + Arrays.toString(list)
				+ "]";
	}

}
