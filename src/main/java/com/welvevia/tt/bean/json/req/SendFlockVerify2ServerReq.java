/*
 * Sends a flock id and a verify-info string under the IM group's send-flock-verify command. The
 * fields keep capitalised Java names that match their JSON keys.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class SendFlockVerify2ServerReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	@SerializedName("FlockId")
	public int FlockId;

	@SerializedName("VerifyInfo")
	public String VerifyInfo;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_IM,
				JniCmdDefine.MajorCmdIm.CMD_IM_SEND_FLOCK_VERIFY_INFO_2_SERVER };
	}

	@Override
	public String toString() {
		return "SendFlockVerify2ServerReq [FlockId=" + FlockId + ", VerifyInfo=" + VerifyInfo + "]";
	}

}
