/*
 * Gson target for another user's answer to a friend request. It holds that user's ids, face file
 * and face id, message, display name and an int accept flag. A local receipt time is added, and
 * toString prints every field.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * 添加好友信息通知
 */
public class IMUserAddFriendVerifyByOtherRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	@SerializedName("dwUserId")
	public int dwUserId;
	@SerializedName("dwUserShowId")
	public int dwUserShowId;
	@SerializedName("FaceFile")
	public String faceFile;
	@SerializedName("Face")
	public int Face;
	@SerializedName("Message")
	public String message;
	@SerializedName("DisplayName")
	public String displayName;

	/**
	 * Raw int from the IsAccept key; this class defines no constants for its values.
	 */
	@SerializedName("IsAccept")
	public int isAccept;

	/**
	 * Epoch milliseconds from the device clock at construction.
	 */
	public long time = new Date().getTime();

	@Override
	public String toString() {
		return "IMUserAddFriendVerifyByOtherRecv [DisplayName=" + displayName + ", dwUserId=" + dwUserId
				+ ", dwUserShowId=" + dwUserShowId + ", Face=" + Face + ", FaceFile=" + faceFile + ", IsAccept="
				+ isAccept + ", Message=" + message + ", time=" + time + "]";
	}
}
