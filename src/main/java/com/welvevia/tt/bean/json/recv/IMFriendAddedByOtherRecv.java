/*
 * Gson target notifying the current user that someone added them as a friend. It holds that user's
 * logical id, a display id, face file, face id and display name. A local receipt time is kept
 * alongside, though toString prints only the payload fields.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class IMFriendAddedByOtherRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	// 对方ID
	@SerializedName("dwUserId")
	public int dwUserId;
	// 自己的展示ID
	@SerializedName("dwUserShowId")
	public int dwUserShowId;
	// 对方头像文件名
	@SerializedName("FaceFile")
	public String faceFile;
	// 对方展示头像ID
	@SerializedName("Face")
	public int Face;
	// 对方展示名
	@SerializedName("DisplayName")
	public String displayName;
	
	/**
	 * Device clock in epoch milliseconds at construction, used as the local receipt time.
	 */
	public long time = new Date().getTime();

	@Override
	public String toString() {
		return "IMFriendAddedByOtherRecv [dwUserId=" + dwUserId
				+ ", dwUserShowId=" + dwUserShowId + ", FaceFile=" + faceFile
				+ ", Face=" + Face + ", DisplayName=" + displayName + "]";
	}
}
