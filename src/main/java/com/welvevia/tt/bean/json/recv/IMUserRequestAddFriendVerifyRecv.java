/*
 * Gson target for an incoming friend request that needs verification. It holds the requester's
 * ids, face data, message and display name, plus the flock name and flock nickname sent with the
 * request. A local receipt time is stored as well.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class IMUserRequestAddFriendVerifyRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	@SerializedName("dwUserId")
	public int dwUserId;

	@SerializedName("dwUserShowId")
	public int dwUserShowId;
	@SerializedName("FaceFile")
	public String faceFile;
	@SerializedName("Face")
	public int face;
	@SerializedName("Message")
	public String message;
	@SerializedName("DisplayName")
	public String displayName;

	/**
	 * Flock context from the FlockName and FlockNickName keys; both stay null when the sender
	 * omits them.
	 */
	@SerializedName("FlockName")
	public String flockName;

	@SerializedName("FlockNickName")
	public String flockNickName;

	/**
	 * Local construction time in milliseconds; toString does not include it.
	 */
	public long time = new Date().getTime();

	@Override
	public String toString() {
		return "IMUserRequestAddFriendVerifyRecv [DisplayName=" + displayName + ", dwUserId=" + dwUserId
				+ ", dwUserShowId=" + dwUserShowId + ", Face=" + face + ", FaceFile=" + faceFile + ", FlockName="
				+ flockName + ", FlockNickName=" + flockNickName + ", Message=" + message + "]";
	}
}
