/*
 * A request with no fields. Its body is only the channel-inner major command paired with the
 * channel-member-list minor command, built by makeReqJson.
 */
package com.welvevia.tt.bean.json.req;

import com.welvevia.tt.bean.json.JniCmdDefine;

public class ChannelMemberListReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	
	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL_INNER,
				JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_CHANNEL_MEMBER_LIST };
	}

	@Override
	public String toString() {
		return "ChannelMemberListReq []";
	}

	
	
	
}
