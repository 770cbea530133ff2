/*
 * Gson target for the news that another member accepted or ignored a flock invitation. It holds
 * that member's name, ids and face file, the flock id and name, and an int flag read from the
 * IsAccept key, which this class does not interpret.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * 其他成員已同意/忽略加入軍團
 */
public class FlockRecvIsOtherAcceptInviteRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	// 同意/拒絕者的用戶名
	@SerializedName("DisplayName")
	public String displayName;
	// 同意/拒絕者的逻辑ID
	@SerializedName("dwUserId")
	public int dwUserId;
	// 同意/拒絕者的展示ID
	@SerializedName("dwUserShowId")
	public int dwUserShowId;
	// 同意/拒絕者的頭像Uri
	@SerializedName("FaceFile")
	public String faceFile;
	// 軍團ID
	@SerializedName("FlockId")
	public int flockId;
	// 軍團名稱
	@SerializedName("FlockName")
	public String flockName;
	// 是否已暴同意
	@SerializedName("IsAccept")
	public int isAccept;

	/**
	 * Device clock in epoch milliseconds, taken when Gson constructs the object and before it sets
	 * the annotated fields, so it reflects local receipt.
	 */
	public long time = new Date().getTime();

	@Override
	public String toString() {
		return "RecvIsOtherAcceptInviteRespObj [DisplayName=" + displayName
				+ ", dwUserId=" + dwUserId + ", dwUserShowId=" + dwUserShowId
				+ ", FaceFile=" + faceFile + ", FlockId=" + flockId
				+ ", FlockName=" + flockName + ", IsAccept=" + isAccept + "]";
	}
}
