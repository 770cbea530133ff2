/*
 * Answers a friend request under the IM major command and the send-accept-add-me minor command. It
 * sends the answer, the applicant's ID, a message and a nickname.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class IMUserSendIsAcceptAddMeReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	@SerializedName("IsAccept")
	public int isAccept;			//  是否接受

	@SerializedName("dwUserId")
	public int dwUserId;			// 申请列表里用户的ID

	@SerializedName("Message")
	public String message;			// 加为好友留言

	/**
	 * This key is the lower-case nickname, while the other keys here start with a capital letter
	 * or dw.
	 */
	@SerializedName("nickname")
	public String nickname;			// 昵称

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_IM,
				JniCmdDefine.MajorCmdIm.CMD_IM_SendIsAcceptAddMe };
	}

	@Override
	public String toString() {
		return "SendIsAcceptAddMeReqData [IsAccept=" + isAccept + ", dwUserId="
				+ dwUserId + ", Message=" + message + "]";
	}
	
	
}
