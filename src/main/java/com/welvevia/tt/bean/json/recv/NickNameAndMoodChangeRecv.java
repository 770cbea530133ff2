/*
 * Gson model for a change notice about one user. The same text field holds either a new nickname
 * or a new mood, and isMood tells which.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class NickNameAndMoodChangeRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	@SerializedName("UserId")
	public int userId;

	/** 新昵称或说说 */
	@SerializedName("Text")
	public String text;

	/** false-新昵称，true-新说说 */
	@SerializedName("IsMood")
	public boolean isMood;

	@Override
	public String toString() {
		return "NickNameAndMoodChangeRecv [UserId=" + userId + ", Text=" + text
				+ ", IsMood=" + isMood + "]";
	}

}
