/*
 * Carries a single int, sent as Status, under the user group's action-status-set command that
 * getCmds returns.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class UserActionStatusSetReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	@SerializedName("Status")
	public int status;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_USER,
				JniCmdDefine.MajorCmdUser.CMD_USER_ACTION_STATUS_SET };
	}
}
