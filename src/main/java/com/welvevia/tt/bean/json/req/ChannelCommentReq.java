/*
 * A request with no fields that carries only the channel-inner major command and the
 * channel-comment minor command. Its empty constructor leaves nothing to set before makeReqJson.
 */
package com.welvevia.tt.bean.json.req;

import com.welvevia.tt.bean.json.JniCmdDefine;

public class ChannelCommentReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	public ChannelCommentReq() {
	}


	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL_INNER,
				JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_CHANNEL_COMMENT };
	}

	@Override
	public String toString() {
		return "ChannelCommentReq []";
	}

	
}
