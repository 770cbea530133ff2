/*
 * Request with no fields: getCmds returns the user major group followed by the follow-list
 * command, so only that command pair identifies it.
 */
package com.welvevia.tt.bean.json.req;

import com.welvevia.tt.bean.json.JniCmdDefine;

public class MyFollowListReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_USER,
				JniCmdDefine.MajorCmdUser.CMD_USER_FOLLOWLIST };
	}

	@Override
	public String toString() {
		return "MyFollowListReq []";
	}
}
