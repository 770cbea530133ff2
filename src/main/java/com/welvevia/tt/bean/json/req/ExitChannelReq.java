/*
 * A request with no fields, made up only of the channel-inner major command and the exit-channel
 * minor command.
 */
package com.welvevia.tt.bean.json.req;

import com.welvevia.tt.bean.json.JniCmdDefine;

/**
 * 退出频道通知 只有进入了才需要传
 *
 */
public class ExitChannelReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL_INNER,
				JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_EXITCHANNEL };
	}

	@Override
	public String toString() {
		return "ExitChannelReq []";
	}
	
}
