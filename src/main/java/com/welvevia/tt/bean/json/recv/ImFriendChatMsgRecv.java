/*
 * Gson target for one friend chat message. The annotated fields come from JSON: the stranger flag,
 * sender name and face data, timestamp, text and user id. The two local flags track read state and
 * whether this device sent the message.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class ImFriendChatMsgRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	// 陌生人标记
	@SerializedName("IsStranger")
	public boolean isStranger;
	// 发送者用户名
	@SerializedName("DisplayName")
	public String displayName;
	// 消息发送时间
	@SerializedName("Timestamp")
	public long timestamp;
	// 消息内容
	@SerializedName("Message")
	public String message;
	// 发送者展示头像
	@SerializedName("Face")
	public int face;
	// 发送者展示头像uri
	@SerializedName("FaceFile")
	public String faceFile;
	// 发送者展示头像类型
	@SerializedName("FaceType")
	public int FaceType;
	// 用户逻辑ID
	@SerializedName("UserId")
	public int userId;

	/**
	 * Not annotated, so Gson maps it to a JSON key literally named isReaded if one is present;
	 * otherwise it stays false until local code sets it.
	 */
	public boolean isReaded;
	// 是否是发送的消息
	public boolean isMySend;

	@Override
	public String toString() {
		return "ImFriendChatMsgRecv [DisplayName=" + displayName + ", IsStranger=" + isStranger + ", Message=" + message
				+ ",FaceFile=" + faceFile + ",Face=" + face + ",FaceType=" + FaceType + ",UserId=" + userId
				+ ",isMySend=" + isMySend + ",isReaded=" + isReaded + ", Timestamp=" + timestamp + "]";
	}
}
