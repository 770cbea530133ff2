/*
 * Asks for another user's info under the IM major command and a get-other-info minor command.
 * dwUserId has no SerializedName, so its key follows the field name.
 */
package com.welvevia.tt.bean.json.req;

import com.welvevia.tt.bean.json.JniCmdDefine;

public class GetOtherInfoData extends BaseJsonReq{

	private static final long serialVersionUID = 1L;

	public long dwUserId;
	

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_IM,
				JniCmdDefine.MajorCmdIm.CMD_IM_USER_ReqGetOtherInfo };
	}
	
	@Override
	public String toString() {
		return "GetOtherInfoData [dwUserId=" + dwUserId + "]";
	}

	
}
