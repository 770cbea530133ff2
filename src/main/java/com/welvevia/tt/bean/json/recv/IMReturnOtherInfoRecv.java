/*
 * Gson target for another user's profile. It holds name, ids, face data, level, mood, resident
 * channel, medal, flower count, VIP level and state, and a friend flag.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class IMReturnOtherInfoRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	@SerializedName("DisplayName")
	public String displayName;

	/**
	 * Declared long here while the same key is int in most sibling classes; Gson accepts any
	 * integral JSON number within long range.
	 */
	@SerializedName("dwUserId")
	public long dwUserId;

	@SerializedName("dwUserShowId")
	public long dwUserShowId;

	@SerializedName("FaceFile")
	public String faceFile;

	@SerializedName("Face")
	public int face;

	@SerializedName("FaceType")
	public int FaceType;

	@SerializedName("Level")
	public int level;

	@SerializedName("Mood")
	public String mood;

	@SerializedName("ResidentChannelName")
	public String residentChannelName;
	@SerializedName("Medal")
	public int medal;
	@SerializedName("FlowerNum")
	public int flowerNum;
	@SerializedName("VIPLevel")
	public int vIPLevel;
	@SerializedName("VIPState")
	public int vIPState;

	@SerializedName("IsFriend")
	public int isFriend;// 是否是好友 0-不是，1-是

	/**
	 * Prints only the fields up to ResidentChannelName, so the medal, flower, VIP and friend
	 * values never appear in this string.
	 */
	@Override
	public String toString() {
		return "IMReturnOtherInfoRecv [DisplayName=" + displayName + ", dwUserId=" + dwUserId + ", dwUserShowId="
				+ dwUserShowId + ", FaceFile=" + faceFile + ", Face=" + face + ", FaceType=" + FaceType + ", Level="
				+ level + ", Mood=" + mood + ", ResidentChannelName=" + residentChannelName + "]";
	}
}
