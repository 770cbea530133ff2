/*
 * Gson target for a member leaving a flock. It holds the member's logical and display ids, name
 * and face file with the flock id and name, each read from the JSON key in its annotation.
 * toString prints them with the local time.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * 成員離開軍團
 */
public class FlockRecvLeaveFlockNotifyRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	@SerializedName("dwUserId")
	public int dwUserId;
	@SerializedName("dwUserShowId")
	public int dwUserShowId;
	@SerializedName("DisplayName")
	public String displayName;
	@SerializedName("FaceFile")
	public String faceFile;
	/**
	 * The capitalised field names FlockId and FlockName are the Java identifiers callers must use
	 * here, unlike the camel-case flockId in the sibling flock classes.
	 */
	@SerializedName("FlockId")
	public int FlockId;
	@SerializedName("FlockName")
	public String FlockName;

	public long time = new Date().getTime();

	@Override
	public String toString() {
		return "FlockRecvLeaveFlockNotifyRecv [dwUserId=" + dwUserId
				+ ", dwUserShowId=" + dwUserShowId + ", DisplayName="
				+ displayName + ", FaceFile=" + faceFile + ", FlockId="
				+ FlockId + ", FlockName=" + FlockName + ", time=" + time
				+ "]";
	}
}
