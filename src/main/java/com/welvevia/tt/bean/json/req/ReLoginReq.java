/*
 * Request with no fields: getCmds returns the login major group followed by the relogin command.
 */
package com.welvevia.tt.bean.json.req;

import com.welvevia.tt.bean.json.JniCmdDefine;

public class ReLoginReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_LOGIN,
				JniCmdDefine.MajorCmdLogin.CMD_RELOGIN };
	}

	@Override
	public String toString() {
		return "ReLoginReq []";
	}
}
