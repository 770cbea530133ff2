/*
 * Reports the online flag as BOnline under the user major command and the main-char-state-change
 * minor command.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class MaincharStateChangeReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	

	@SerializedName("BOnline")
	public boolean bOnline;		//是否在线

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_USER,
				JniCmdDefine.MajorCmdUser.CMD_MAINCHAR_STATE_CHAGE };
	}
	
	@Override
	public String toString() {
		return "MaincharStateChangeReq [BOnline=" + bOnline + "]";
	}

	
}
