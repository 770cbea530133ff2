/*
 * Carries a new channel comment and a size under the inner-channel group's modify-comment command.
 * @SerializedName sets the JSON keys to Comment and Size, so renaming the Java fields leaves the
 * keys unchanged.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class ModifyChannelCommentReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	@SerializedName("Comment")
	public String comment;

	@SerializedName("Size")
	public int size;
	
	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL_INNER,
				JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_MODIFY_CHANNEL_COMMENT };
	}

	@Override
	public String toString() {
		return "ModifyChannelCommentReq [Comment=" + comment + ",Size=" + size
				+ "]";
	}

}
