/*
 * Gson model linking a singer id to a mic picture file path, read from "SingerId" and
 * "MicPicFilePath".
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class MicPicPathRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	/** 麦手ID */
	@SerializedName("SingerId")
	public int singerId;

	/** 麦位图片 */
	@SerializedName("MicPicFilePath")
	public String micPicFilePath;

	@Override
	public String toString() {
		return "MicPicPathRecv [micPicFilePath=" + micPicFilePath
				+ ", singerId=" + singerId + "]";
	}

}
