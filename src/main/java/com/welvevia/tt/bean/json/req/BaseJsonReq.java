/*
 * Base class for request beans: each subclass supplies a major and minor command pair, and
 * makeReqJson wraps that pair and the bean itself in a ReqJson.
 */
package com.welvevia.tt.bean.json.req;

import com.welvevia.tt.bean.json.IJson;
import com.welvevia.tt.bean.json.ReqJson;

public class BaseJsonReq implements IJson{

	private static final long serialVersionUID = 1L;

	protected int[] getCmds() {
		// The default pair is {0, 0}. makeReqJson reads indexes 0 and 1, so any override must
		// return at least two elements.
		return new int[2];
	}

	public ReqJson makeReqJson() {
		int[] cmds = getCmds();
		ReqJson reqjson = new ReqJson();
		reqjson.majorCmd = cmds[0];
		reqjson.minorCmd = cmds[1];
		reqjson.setData(this);
		return reqjson;
	}
}
