/*
 * Gson-mapped payload holding an array of last-contacter records. Each record field is bound to a
 * JSON key by @SerializedName, so renaming a Java field leaves the wire format unchanged, while
 * editing an annotation changes which key is read.
 */
package com.welvevia.tt.bean.entity.LastContacterMsg;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.req.BaseJsonReq;

import java.io.Serializable;
import java.util.Arrays;

public class LastContacterObj extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	/**
	 * Gson leaves this field null when the key is absent, and Arrays.toString then prints "null".
	 */
	public LastContacterItem[] list;

	@Override
	public String toString() {
		return "LastContacterObj [list=" + Arrays.toString(list) + "]";
	}

	/**
	 * One conversation's latest message, serializable on its own, so its serialVersionUID must
	 * change if the fields change incompatibly.
	 */
	public static final class LastContacterItem implements Serializable {

		private static final long serialVersionUID = 1L;
		@SerializedName("chat_type")
		public int chat_type;
		@SerializedName("contacter_name")
		public String contacterName;
		@SerializedName("from_nick")
		public String fromNick;
		@SerializedName("from_uid")
		public long fromUid;
		@SerializedName("group_id")
		public long groupID;
		@SerializedName("id")
		public long id;
		@SerializedName("content")
		public String message;
		/**
		 * Copied into the queue item's recvTime, so it decides the newest-first order.
		 */
		@SerializedName("timestamp")
		public long timeStamp;
		@SerializedName("facefile")
		public String facefile;
		@SerializedName("face")
		public int face;
		@SerializedName("FaceType")
		public int FaceType;
		@SerializedName("other_nickname")
		public String toNickName;

		@Override
		public String toString() {
			return "lastContacterLists [chatType=" + chat_type + ", contacterName="
					+ contacterName + ", fromNick=" + fromNick + ", fromUid="
					+ fromUid + "id=" + id + "message=" + message + "timeStamp="
					+ timeStamp + "facefile=" + facefile + "face=" + face
					+ "FaceType=" + FaceType + "toNickName=" + toNickName+ "]";
		}

	}

}
