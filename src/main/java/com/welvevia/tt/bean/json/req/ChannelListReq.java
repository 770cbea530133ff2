/*
 * Request for a channel list filtered by one group ID, sent under the channel major command and
 * the channel-list minor command.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class ChannelListReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Sent as GroupId. When unset it holds the int default 0.
	 */
	@SerializedName("GroupId")
	public int groupId;
	
	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL,
				JniCmdDefine.MajorCmdChannel.CMD_CHANNEL_LIST };
	}

	@Override
	public String toString() {
		return "GetChannelListReqData [groupId=" + groupId + "]";
	}

	
	
	
}
