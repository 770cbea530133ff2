/*
 * Gson target for an invitation to join a flock. It carries the inviter's name, logical and
 * display ids and face file, with the flock id and name, each read from the JSON key in its
 * annotation. toString prints them together with the local time.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * 軍團邀請信息
 */
public class FlockRecvInviteMeToJoinFlockRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	// 邀請人的用戶名
	@SerializedName("DisplayName")
	public String displayName;
	// 邀請人的逻辑ID
	@SerializedName("dwUserId")
	public int dwUserId;
	// 邀請人的展示ID
	@SerializedName("dwUserShowId")
	public int dwUserShowId;
	// 邀請人的頭像Uri
	@SerializedName("FaceFile")
	public String faceFile;
	// 軍團ID
	@SerializedName("FlockId")
	public int flockId;
	// 軍團名稱
	@SerializedName("FlockName")
	public String flockName;

	/**
	 * Set once at construction from the device clock in milliseconds, so it records when the
	 * invitation was built locally.
	 */
	public long time = new Date().getTime();

	@Override
	public String toString() {
		return "FlockRecvInviteMeToJoinFlockRecv [DisplayName=" + displayName
				+ ", dwUserId=" + dwUserId + ", dwUserShowId=" + dwUserShowId
				+ ", FaceFile=" + faceFile + ", FlockId=" + flockId
				+ ", FlockName=" + flockName + ", time=" + time + "]";
	}
}
