package com.welvevia.tt.bean.dispatch;

/**
 * Router of the IM commands (MAJORCMD_IM): like the router of the user commands, it hands each
 * command to the router registered for its minor.
 */
public class CmdManager extends MessageCmdRouter {

	static CmdManager instance;

	public static CmdManager getInstance() {
		if (instance == null) {
			instance = new CmdManager();
		}
		return instance;
	}
}
