/*
 * Sends a singer ID and a follow flag under the channel-inner major command and the follow-singer
 * minor command.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class FollowSingerReq extends BaseJsonReq{

	private static final long serialVersionUID = 1L;
	@SerializedName("SingerId")
	public int singerId;
	
	/**
	 * Sent as BFollow. Following and unfollowing share the one command pair, so this flag alone
	 * selects between them.
	 */
	@SerializedName("BFollow")
	public boolean bFollow;
	
	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL_INNER,
				JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_FOLLOW_SINGER };
	}

	@Override
	public String toString() {
		return "FollowSingerReq [SingerId=" + singerId + ", BFollow="
				+ bFollow + "]";
	}
}
