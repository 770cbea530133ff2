/*
 * Asks for online counts of several channels, sending an array of channel IDs under the channel
 * major command and the online-number minor command.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

import java.util.Arrays;

public class ChannelOnlineNumReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Serialized under the key ChannelList. toString prints it through Arrays.toString, so an
	 * unset array shows as null.
	 */
	@SerializedName("ChannelList")
	public int[] channelList;
	
	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL,
				JniCmdDefine.MajorCmdChannel.CMD_CHANNEL_ONLINE_NUM };
	}
	
	@Override
	public String toString() {
		return "ChannelOnlineNumReq [ChannelList=" + Arrays.toString(channelList) + "]";
	}
	
}
