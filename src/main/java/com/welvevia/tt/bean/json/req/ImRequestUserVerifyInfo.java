/*
 * Asks for a user's verification info under the IM major command and its minor command. The long
 * dwUserId carries no SerializedName.
 */
package com.welvevia.tt.bean.json.req;

import com.welvevia.tt.bean.json.JniCmdDefine;

public class ImRequestUserVerifyInfo extends BaseJsonReq{

	private static final long serialVersionUID = 1L;

	public long dwUserId;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_IM,
				JniCmdDefine.MajorCmdIm.CMD_IM_RequestUserVerifyInfo };
	}

	@Override
	public String toString() {
		return "ImRequestUserVerifyInfo [dwUserId=" + dwUserId + "]";
	}
	
}
