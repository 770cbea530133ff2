/*
 * Gson-mapped list of users' channel nicknames, pairing each user id with a nick name, plus a Type
 * value sent with the list.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.IJson;

import java.util.Arrays;

public class UserListChannelNameRecv extends BaseJsonRecv {

	private static final long serialVersionUID = 1L;

	/**
	 * Null if List is absent; Arrays.toString in toString handles that by printing null.
	 */
	public @SerializedName("List")
	ChannelNicknameItem list[];
	public @SerializedName("Type")
	int type;

	@Override
	public String toString() {
		return "UserListChannelNameRecv [list=" + Arrays.toString(list)
				+ ", Type=" + type + "]";
	}

	public static class ChannelNicknameItem implements IJson {

		private static final long serialVersionUID = 1L;

		/**
		 * Bound to UserID with a capital D, unlike the UserId key read by the head list reply.
		 */
		public @SerializedName("UserID")
		int userID;
		public @SerializedName("NickName")
		String nickName;

		@Override
		public String toString() {
			return "ChannelNicknameItem [UserID=" + userID + ", NickName="
					+ nickName + "]";
		}
	}

}
