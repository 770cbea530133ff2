/*
 * Sends a user id, a text and an IsMood flag under the user group's nickname-and-mood change
 * command, using the capitalised keys given by @SerializedName.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class NickNameAndMoodChangeReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	@SerializedName("UserId")
	public int userId;

	@SerializedName("Text")
	public String text;

	/**
	 * As a Java boolean field, this is false unless set.
	 */
	@SerializedName("IsMood")
	public boolean isMood;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_USER,
				JniCmdDefine.MajorCmdUser.CMD_USER_CHANGE_NICKNAME_MOOD };
	}

	@Override
	public String toString() {
		return "NickNameAndMoodChangeReq [UserId=" + userId + ", Text=" + text
				+ ", IsMood=" + isMood + "]";
	}

}
