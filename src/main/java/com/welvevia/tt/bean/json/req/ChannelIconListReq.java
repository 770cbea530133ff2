/*
 * Asks for icons of several channels at once, sending an array of channel IDs under the user major
 * command and the channel-icon-list minor command.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

import java.util.Arrays;

public class ChannelIconListReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Written under the JSON key ChannelIdList. toString prints it with Arrays.toString, which
	 * shows null for an unset array.
	 */
	@SerializedName("ChannelIdList")
	public int[] channelIdList;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_USER,
				JniCmdDefine.MajorCmdUser.CMD_CHANNEL_ICON_LIST };
	}

	@Override
	public String toString() {
		return "ChannelIconListReq [ChannelIdList=" + Arrays.toString(channelIdList) + "]";
	}
	
}
