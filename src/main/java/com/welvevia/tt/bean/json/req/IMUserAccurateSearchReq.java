/*
 * Searches for a user by exact ID under the IM major command and the accurate-search-user minor
 * command, sending a long dwUserId.
 */
package com.welvevia.tt.bean.json.req;

import com.welvevia.tt.bean.json.JniCmdDefine;

public class IMUserAccurateSearchReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	public long dwUserId;			// 用户ID

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_IM,
				JniCmdDefine.MajorCmdIm.CMD_IM_ACCURATESearchUser };
	}
	
	@Override
	public String toString() {
		return "IMUserAccurateSearchReq [dwUserId=" + dwUserId + "]";
	}
}
