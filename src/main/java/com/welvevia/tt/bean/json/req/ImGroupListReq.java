/*
 * A request with no fields, made only of the IM major command and the group-list minor command.
 */
package com.welvevia.tt.bean.json.req;

import com.welvevia.tt.bean.json.JniCmdDefine;

public class ImGroupListReq extends BaseJsonReq{

	private static final long serialVersionUID = 1L;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_IM,
				JniCmdDefine.MajorCmdIm.CMD_IM_GROUP_LIST };
	}

	@Override
	public String toString() {
		return "ImGroupListReq []";
	}

	
}
