/*
 * Asks for a group's verification type by group ID, under the IM major command and the
 * group-verify-type minor command.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class FlockVerifyTypeReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	@SerializedName("FlockId")
	public int FlockId;		//群ID

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_IM,
				JniCmdDefine.MajorCmdIm.CMD_IM_REQ_FLOCK_VERIFY_TYPE };
	}

	@Override
	public String toString() {
		return "FlockVerifyTypeReq [FlockId=" + FlockId + "]";
	}
	
	
}
