/*
 * Sends a friend request that needs no verification, with only the long target ID dwUserId, under
 * the IM major command and its no-verify minor command.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class ImUserAddOtherAsFriendNoVerify extends BaseJsonReq{

	private static final long serialVersionUID = 1L;
	
	@SerializedName("dwUserId")
	public long dwUserId;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_IM,
				JniCmdDefine.MajorCmdIm.CMD_IM_AddOtherAsFriendNoVerify };
	}
	
	@Override
	public String toString() {
		return "IMUserAccurateSearchReq [dwUserId=" + dwUserId + "]";
	}
	
}
