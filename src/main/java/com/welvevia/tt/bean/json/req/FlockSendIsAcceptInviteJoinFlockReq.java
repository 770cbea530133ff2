/*
 * Answers a group invitation under the IM major command and the accept-invite minor command. It
 * sends the answer, the inviter's ID, and the group's ID and name.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class FlockSendIsAcceptInviteJoinFlockReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Held as an int rather than a boolean, so the JSON value under IsAccept is a number.
	 */
	@SerializedName("IsAccept")
	public int isAccept;			//  是否接受

	@SerializedName("InviterId")
	public int inviterId;			// 对方一定要在线，而且在当前的好友列表中

	@SerializedName("FlockId")
	public int flockId;			// 加入的群ID

	@SerializedName("FlockName")
	public String flockName;	// 加入的群名称
	
	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_IM,
				JniCmdDefine.MajorCmdIm.CMD_IM_FLOCK_IsAcceptInviteJoinFlock };
	}

	@Override
	public String toString() {
		return "FlockSendIsAcceptInviteJoinFlockReq [IsAccept=" + isAccept
				+ ", InviterId=" + inviterId + ", FlockId=" + flockId
				+ ", FlockName=" + flockName + "]";
	}
	
}
