/*
 * Gson target announcing that a member joined a flock. It holds the member's name, ids and face
 * file, the flock id and name, and an accompanying message. toString prints all of them plus the
 * local receipt time.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * 其他成員已同意加入軍團
 */
public class FlockRecvJoinFlockNotifyRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	// 加入軍團的成員用戶名
	@SerializedName("DisplayName")
	public String displayName;
	// 加入軍團的成員逻辑ID
	@SerializedName("dwUserId")
	public int dwUserId;
	// 加入軍團的成員展示ID
	@SerializedName("dwUserShowId")
	public int dwUserShowId;
	// 加入軍團的成員頭像Uri
	@SerializedName("FaceFile")
	public String faceFile;
	// 軍團ID
	@SerializedName("FlockId")
	public int flockId;
	// 軍團名稱
	@SerializedName("FlockName")
	public String flockName;
	/**
	 * Free-form notice text delivered with the join event, read from the Message key; it stays
	 * null if the key is absent.
	 */
	@SerializedName("Message")
	public String message;

	public long time = new Date().getTime();

	@Override
	public String toString() {
		return "FlockRecvJoinFlockNotifyRecv [DisplayName=" + displayName
				+ ", dwUserId=" + dwUserId + ", dwUserShowId=" + dwUserShowId
				+ ", FaceFile=" + faceFile + ", FlockId=" + flockId
				+ ", FlockName=" + flockName + ", Message=" + message
				+ ", time=" + time + "]";
	}
}
