/*
 * A request with no fields that asks for main character info under the user major command and the
 * main-char-info minor command.
 */
package com.welvevia.tt.bean.json.req;

import com.welvevia.tt.bean.json.JniCmdDefine;

public class MainCharInfoReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_USER,
				JniCmdDefine.MajorCmdUser.CMD_USER_MAINCHARINFO };
	}

}
