/*
 * A request with no fields, made only of the channel-inner major command and the
 * get-subchannel-list minor command, which makeReqJson pairs with this empty bean.
 */
package com.welvevia.tt.bean.json.req;

import com.welvevia.tt.bean.json.JniCmdDefine;

public class ChannelSubChannelListReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL_INNER,
				JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_GET_SUBCHANNELLIST };
	}

	@Override
	public String toString() {
		return "GetSubChannelListReqData []";
	}

	
}
