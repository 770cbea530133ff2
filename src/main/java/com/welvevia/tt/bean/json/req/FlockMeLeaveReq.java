/*
 * Sends the group ID for the IM major command with the minor command for leaving a group.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class FlockMeLeaveReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	@SerializedName("FlockId")
	public int flockId;			// 该次操作的群ID


	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_IM,
				JniCmdDefine.MajorCmdIm.CMD_IM_FLOCK_MeLeaveFlock };
	}

	@Override
	public String toString() {
		return "FlockMeLeaveReq [FlockId=" + flockId + "]";
	}
	
}
