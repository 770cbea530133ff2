/*
 * A request with no fields, carrying only the IM major command and the friend-name-and-mood-list
 * minor command.
 */
package com.welvevia.tt.bean.json.req;

import com.welvevia.tt.bean.json.JniCmdDefine;

public class ImFriendNameAndMoodListReq extends BaseJsonReq{
	
	private static final long serialVersionUID = 1L;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_IM,
				JniCmdDefine.MajorCmdIm.CMD_IM_FRIEND_NAME_MOOD_LIST };
	}

	@Override
	public String toString() {
		return "ImFriendNameAndMoodListReq []";
	}
	
	
}
