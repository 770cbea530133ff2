/*
 * Request with no payload fields: getCmds returns the inner-channel major command group followed
 * by the microphone-list command, and that pair is all that identifies it.
 */
package com.welvevia.tt.bean.json.req;

import com.welvevia.tt.bean.json.JniCmdDefine;

public class MicListReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL_INNER,
				JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_MIC_LIST };
	}

	@Override
	public String toString() {
		return "MicListReq []";
	}
}
