/*
 * Routes received JSON commands through a tree of routers. Each router maps an int key to a child
 * router, and onRecvJson forwards a message to the child found under its route key, which is the
 * major command unless a subclass overrides getRouteKey. When no child is registered, the message
 * goes to the subclass's onCmd.
 */
package com.welvevia.tt.bean.dispatch;

import android.util.SparseArray;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;

public abstract class CmdRouter extends OnCmdRecvCallback {

	protected SparseArray<CmdRouter> handlers = new SparseArray<CmdRouter>();

	public abstract void onCmd(int majorCmd, int minorCmd, RecvJson json);

	/**
	 * A null or empty cmds registers nothing, and reusing a key replaces the router stored under
	 * it.
	 */
	public void register(CmdRouter router, int... cmds) {
		int cl = cmds == null ? 0 : cmds.length;
		for (int i = 0; i < cl; ++i) {
			int c = cmds[i];
			handlers.put(c, router);
		}
	}

	public void unregister(int... cmds) {
		int cl = cmds == null ? 0 : cmds.length;
		for (int i = 0; i < cl; ++i) {
			int c = cmds[i];
			handlers.remove(c);
		}
	}

	protected int getRouteKey(RecvJson recvJson) {
		return recvJson.majorCmd;
	}

	@Override
	public void onRecvJson(RecvJson recvJson) {
		int major = recvJson.majorCmd;
		int minor = recvJson.minorCmd;
		CmdRouter router = handlers.get(getRouteKey(recvJson));
		if (router != null) {
			router.onRecvJson(recvJson);
		} else {
			onCmd(major, minor, recvJson);
		}
	}

}
