/*
 * Gson target telling the current user that a flock was transferred to them. It holds the
 * transferrer's name, ids and face file with the flock name and id, plus a local receipt time, all
 * printed by toString.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * 管理員/創建者將軍團轉讓給你通知
 */
public class FlockRecvTransferFlockToMeRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	@SerializedName("DisplayName")
	public String displayName;
	@SerializedName("dwUserId")
	public int dwUserId;
	@SerializedName("dwUserShowId")
	public int dwUserShowId;
	// 軍團名字
	@SerializedName("FlockName")
	public String flockName;
	// 軍團id
	@SerializedName("FlockId")
	public int flockId;
	// 轉讓人的頭像
	@SerializedName("FaceFile")
	public String faceFile;

	/**
	 * Taken from the device clock at construction, in milliseconds since the epoch.
	 */
	public long time = new Date().getTime();

	@Override
	public String toString() {
		return "FlockRecvTransferFlockToMeRecv [DisplayName=" + displayName
				+ ", dwUserId=" + dwUserId + ", dwUserShowId=" + dwUserShowId
				+ ", FlockName=" + flockName + ", FlockId=" + flockId
				+ ", FaceFile=" + faceFile + ", time=" + time + "]";
	}
}
