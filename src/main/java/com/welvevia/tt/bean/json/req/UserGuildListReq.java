/*
 * Request with no fields: getCmds returns the user major group and the guild-list command, which
 * together identify it.
 */
package com.welvevia.tt.bean.json.req;

import com.welvevia.tt.bean.json.JniCmdDefine;

public class UserGuildListReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_USER,
				JniCmdDefine.MajorCmdUser.CMD_USER_GUILD_LIST };
	}

	@Override
	public String toString() {
		return "UserGuildListReq []";
	}
}
