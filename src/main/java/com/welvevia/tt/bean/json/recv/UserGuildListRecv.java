/*
 * Gson-mapped list of a user's guild entries, each giving a channel id and a flag, sent with a
 * separate count field.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.IJson;

import java.util.Arrays;

public class UserGuildListRecv extends BaseJsonRecv {

	private static final long serialVersionUID = 1L;

	public @SerializedName(" Size")
	int size;

	/**
	 * Stays null when the JSON has no List key; Arrays.toString then prints null rather than
	 * throwing.
	 */
	public @SerializedName("List")
	GuildListItem list[];

	@Override
	public String toString() {
		return "UserGuildListRecv [Size=" + size + ", MemberList="
				+ Arrays.toString(list) + "]";
	}

	/**
	 * One element of List, with ChannelId and Flag bound by Gson through the annotations.
	 */
	public static class GuildListItem implements IJson {

		private static final long serialVersionUID = 1L;

		public @SerializedName("ChannelId")
		int channelId;

		public @SerializedName("Flag")
		int flag;

		@Override
		public String toString() {
			return "ChannelMemberItem [ChannelId=" + channelId + ", Flag=" + flag
					+ "]";
		}

	}

}
