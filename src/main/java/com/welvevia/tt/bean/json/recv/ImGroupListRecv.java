/*
 * Gson model for a list of groups, each given by id, name and avatar id, bound through
 * @SerializedName keys.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.IJson;

import java.util.Arrays;

public class ImGroupListRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	/** 组列表 */
    @SerializedName("List")
	public GroupListItem[] list;

	/**
	 * One group entry. Its toString output lists the three mapped fields.
	 */
	public static class GroupListItem implements IJson {
		private static final long serialVersionUID = 1L;

		/** 组ID */
		@SerializedName("GroupId")
		public int groupId;

		/** 组名称 */
		@SerializedName("Name")
		public String name;

		/** 组头像 */
		@SerializedName("FaceId")
		public int faceId;

		@Override
		public String toString() {
			return "GroupListItem [GroupId=" + groupId + ", Name=" + name
					+ ", FaceId=" + faceId + "]";
		}

	}

	@Override
	public String toString() {
		return "ImGroupListRecv [List=" + Arrays.toString(list) + "]";
	}

}
