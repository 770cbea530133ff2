package com.welvevia.tt.bean.dispatch;

/**
 * Router of the IM commands (major 0x68): like the router of major 0x65, it hands each command to
 * the router registered for its minor.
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
