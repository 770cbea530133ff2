/*
 * A request with no fields. Its content is only its command pair: the channel-inner major command
 * with the my-coins minor command, built through makeReqJson.
 */
package com.welvevia.tt.bean.json.req;

import com.welvevia.tt.bean.json.JniCmdDefine;

public class BillMyCoinsReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL_INNER,
				JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_REQUEST_MY_COINS };
	}

	@Override
	public String toString() {
		return "BillMyCoinsReq []";
	}

	
}
