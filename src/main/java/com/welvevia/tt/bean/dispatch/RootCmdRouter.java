/*
 * Top of the routing tree. The private constructor wires the message, session and command-manager
 * routers under three major command values. Messages with any other major command reach the empty
 * onCmd and are ignored.
 */
package com.welvevia.tt.bean.dispatch;

import com.welvevia.tt.bean.json.JniCmdDefine;
import com.welvevia.tt.bean.json.RecvJson;

public class RootCmdRouter extends CmdRouter {

	static RootCmdRouter instance;

	private RootCmdRouter() {
		register(MessageCmdRouter.getInstance(), JniCmdDefine.MajorCmds.MAJORCMD_USER);
		register(SessionCmdRouter.getInstance(), JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL_INNER);
		register(CmdManager.getInstance(), JniCmdDefine.MajorCmds.MAJORCMD_IM);
	}

	public static RootCmdRouter getInstance() {
		if (instance == null) {
			instance = new RootCmdRouter();
		}
		return instance;
	}

	@Override
	public void onCmd(int major, int minor, RecvJson recvJson) {
	}

}
