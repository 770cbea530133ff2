package com.welvevia.tt.bean.dispatch;

import com.welvevia.tt.bean.json.RecvJson;

/**
 * Router of the IM commands (major 0x68): hands each command to the router registered for its
 * minor.
 */
public class CmdManager extends CmdRouter {

	static CmdManager instance;

	public static CmdManager getInstance() {
		if (instance == null) {
			instance = new CmdManager();
		}
		return instance;
	}

	@Override
	public void onCmd(int major, int minor, RecvJson recvJson) {
		CmdRouter router = handlers.get(minor);
		if (router != null) {
			router.onRecvJson(recvJson);
		}
	}
}
