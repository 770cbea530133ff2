/*
 * Gson target for the reply to a flock join request. It carries the responder's name, ids and face
 * file, the flock id and name, an int accept flag and a notice text, each filled from the JSON key
 * in its annotation. toString prints every field, including the local receipt time.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * 軍團申請回覆
 */
public class FlockRecvFlockVerifyResultRecv extends BaseJsonRecv {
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
	// 通知消息
	@SerializedName("Message")
	public String message;

	/**
	 * Epoch milliseconds from the device clock when the object is constructed. Gson fills the
	 * annotated fields after construction, so this marks local receipt and not a value from the
	 * sender.
	 */
	public long time = new Date().getTime();

	@Override
	public String toString() {
		return "FlockRecvFlockVerifyResultRecv [DisplayName=" + displayName
				+ ", dwUserId=" + dwUserId + ", dwUserShowId=" + dwUserShowId
				+ ", FaceFile=" + faceFile + ", FlockId=" + flockId
				+ ", FlockName=" + flockName + ", IsAccept=" + isAccept
				+ ", Message=" + message + ", time=" + time + "]";
	}
}
