/*
 * Sends a friend request that needs verification, with verification text and a target user ID,
 * under the IM major command and its need-verify minor command.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class ImUserAddOtherAsFriendNeedVerify extends BaseJsonReq{

	private static final long serialVersionUID = 1L;
	
	@SerializedName("VerifyText")
	public String verifyText;
	
	/**
	 * A long, unlike the int user IDs in several other requests here.
	 */
	@SerializedName("dwUserId")
	public long dwUserId;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_IM,
				JniCmdDefine.MajorCmdIm.CMD_IM_AddOtherAsFriendNeedVerify };
	}

	@Override
	public String toString() {
		return "ImUserAddOtherAsFriendNeedVerify [dwUserId=" + dwUserId
				+ ", verifyText=" + verifyText + "]";
	}
	
}
