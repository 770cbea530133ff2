/*
 * Gson target for the member list of a group. An array of entries, each with a user id, name, face
 * id and state, is read from the List key, and the group id from GroupId. toString prints the list
 * but not the group id.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.IJson;

import java.util.Arrays;

public class GroupUserListRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	/**
	 * Stays null when the List key is absent, and Arrays.toString then renders it as null instead
	 * of throwing.
	 */
	@SerializedName("List")
	public GroupUserListItem[] list;

	@SerializedName("GroupId")
	public int groupId;

	@Override
	public String toString() {
		return "GroupUserListRecv [list=" + Arrays.toString(list) + "]";
	}

	/**
	 * A static nested class, so Gson can instantiate each entry without an enclosing
	 * GroupUserListRecv instance.
	 */
	public static class GroupUserListItem implements IJson {

		private static final long serialVersionUID = 1L;

		@SerializedName("UserId")
		public int userId;
		
		@SerializedName("Name")
		public String name;
		
		@SerializedName("FaceId")
		public int faceId;
		
		@SerializedName("State")
		public int state;

		@Override
		public String toString() {
			return "GroupUserListItem [UserId=" + userId + ", Name="
					+ name + ", FaceId=" + faceId + ", State=" + state + "]";
		}
	}
}
