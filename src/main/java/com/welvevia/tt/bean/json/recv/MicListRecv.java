/*
 * Gson model for the current mic queue. Each entry is a singer id with that singer's display name,
 * read from the "List" array.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.IJson;

import java.util.Arrays;

public class MicListRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	/** 麦位列表 */
	@SerializedName("List")
	public MicListItem[] list;

	/**
	 * A single queue slot. Its position in the array is its only ordering.
	 */
	public static class MicListItem implements IJson {
		private static final long serialVersionUID = 1L;

		/** 麦手ID */
		@SerializedName("SingerId")
		public int singerId;

		/** 麦手昵称 */
		@SerializedName("SingerDisplayName")
		public String singerDisplayName;

		@Override
		public String toString() {
			return "MicListItem [singerDisplayName=" + singerDisplayName
					+ ", singerId=" + singerId + "]";
		}

	}

	@Override
	public String toString() {
		return "MicListRecv [List=" + Arrays.toString(list) + "]";
	}

}
