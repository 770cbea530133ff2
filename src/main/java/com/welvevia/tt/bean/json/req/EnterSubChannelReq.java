/*
 * Request to enter a sub-channel, sent under the channel-inner major command and the
 * enter-subchannel minor command, with the sub-channel ID, a password and a verify type.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class EnterSubChannelReq extends BaseJsonReq{

	private static final long serialVersionUID = 1L;
	
	@SerializedName("SubChannelId")
	public int subChannelId;
	
	@SerializedName("Password")
	public String password;
	
	/**
	 * Sent as a plain int under VerifyType. This class defines no constants for its values.
	 */
	@SerializedName("VerifyType")
	public int verifyType;
	
	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL_INNER,
				JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_ENTER_SUBCHANNNEL };
	}

	@Override
	public String toString() {
		return "EnterSubChannelReq [subChannelId=" + subChannelId
				+ ", password=" + password + ", VerifyType=" + verifyType + "]";
	}

	
}
