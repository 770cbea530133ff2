/*
 * Gson target for a batch of friend online states. Each entry pairs a friend's logical id with a
 * boolean online flag, and toString prints the whole array.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.IJson;

import java.util.Arrays;

public class IMFriendStateListRecv extends BaseJsonRecv {
	/**
	 * Read from the lowercase list key, unlike the capitalised List key in GroupUserListRecv; it
	 * is null if the key is missing.
	 */
	@SerializedName("list")
	public UserStateListItem[] list;

	@Override
	public String toString() {
		return "IMFriendStateListRecv [dwUserId=" + Arrays.toString(list) + "]";
	}

	/**
	 * Static nested, so Gson can build entries without an outer instance; each entry mirrors the
	 * single-friend IMFriendStateRecv fields.
	 */
	public static class UserStateListItem implements IJson {
		private static final long serialVersionUID = 1L;

		// 好友逻辑id
		@SerializedName("dwUserId")
		public int dwUserId;

		// 是否在线
		@SerializedName("BOnline")
		public boolean bOnline;

		@Override
		public String toString() {
			return "UserStateListItem [dwUserId=" + dwUserId + ", BOnline="
					+ bOnline + "]";
		}
	}
}
