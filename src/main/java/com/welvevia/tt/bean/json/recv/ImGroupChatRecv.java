/*
 * Gson model for one group chat message: the sender, the target group, the text, the avatar fields
 * and a timestamp. It also carries two flags that are not tied to any JSON key by annotation.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class ImGroupChatRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	@SerializedName("DisplayName")
	public String displayName;

	@SerializedName("GroupName")
	public String groupName;

	@SerializedName("GroupId")
	public int groupId;

	@SerializedName("Message")
	public String message;

	@SerializedName("FaceFile")
	public String faceFile;

	@SerializedName("Face")
	public int face;

	@SerializedName("FaceType")
	public int FaceType;

	@SerializedName("UserId")
	public int userId;

	/**
	 * Read as a long, so values beyond the int range are kept intact.
	 */
	@SerializedName("Timestamp")
	public long timestamp;

	public boolean isMySend;
	public boolean isReaded;

	@Override
	public String toString() {
		return "ImGroupChatRecv [DisplayName=" + displayName + ", GroupName="
				+ groupName + ", GroupId=" + groupId + ", Message=" + message
				+ ",FaceFile=" + faceFile + ",Face=" + face + ",FaceType="
				+ FaceType + ",UserId=" + userId + ",isMySend=" + isMySend
				+ ",isReaded=" + isReaded + ", Timestamp=" + timestamp + "]";
	}

}
