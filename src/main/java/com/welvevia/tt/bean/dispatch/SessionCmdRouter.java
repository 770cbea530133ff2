/*
 * Lazily created single router for the inner-channel major command. When no child matches the
 * route key, onCmd looks up a child by minor command, and drops the message if none is found.
 */
package com.welvevia.tt.bean.dispatch;

import com.welvevia.tt.bean.json.RecvJson;

public class SessionCmdRouter extends CmdRouter {

	static SessionCmdRouter instance;

	public static SessionCmdRouter getInstance() {
		if (instance == null) {
			instance = new SessionCmdRouter();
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
