/*
 * Gson-mapped list of user head images, each entry naming a user, a face type, a face id and a
 * face file string.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.IJson;

import java.util.Arrays;

public class UserHeadListRecv extends BaseJsonRecv {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays null when the JSON has no List key; toString still works because Arrays.toString
	 * prints null.
	 */
	public @SerializedName("List")
	UserHeadListItem list[];

	@Override
	public String toString() {
		return "UserHeadListRecv [List=" + Arrays.toString(list) + "]";
	}

	public static class UserHeadListItem implements IJson {

		private static final long serialVersionUID = 1L;

		public @SerializedName("UserId")
		int userId;
		/**
		 * The field name is capitalized unlike its siblings, but the annotation still binds it to
		 * the FaceType key.
		 */
		public @SerializedName("FaceType")
		int FaceType;
		public @SerializedName("FaceId")
		int faceId;
		public @SerializedName("FaceFile")
		String faceFile;

		@Override
		public String toString() {
			return "UserHeadListItem [UserId=" + userId + ", FaceType=" + FaceType
					+ ", FaceId=" + faceId + ", FaceFile=" + faceFile + "]";
		}

	}

}
