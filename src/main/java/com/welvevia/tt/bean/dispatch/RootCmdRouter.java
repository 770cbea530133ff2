package com.welvevia.tt.bean.dispatch;

import com.welvevia.tt.bean.json.RecvJson;

public class RootCmdRouter extends CmdRouter {

	static RootCmdRouter instance;

	/**
	 * Majors 0x65, 0x67 and 0x68 go to the message, session and CmdManager routers. Other majors
	 * reach the empty onCmd and are dropped.
	 */
	private RootCmdRouter() {
		register(MessageCmdRouter.getInstance(), 0x65);
		register(SessionCmdRouter.getInstance(), 0x67);
		register(CmdManager.getInstance(), 0x68);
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
