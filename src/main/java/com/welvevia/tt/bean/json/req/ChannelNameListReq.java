/*
 * Asks for the names of several channels, sending an array of channel IDs under the user major
 * command and the channel-name-list minor command.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

import java.util.Arrays;

public class ChannelNameListReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Serialized under the key ChannelIdList. Arrays.toString in toString prints null when the
	 * array is unset.
	 */
	@SerializedName("ChannelIdList")
	public int[] channelIdList;
	
	
	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_USER,
				JniCmdDefine.MajorCmdUser.CMD_CHANNEL_NAME_LIST };
	}

	@Override
	public String toString() {
		return "ChannelNameListReq [ChannelIdList=" + Arrays.toString(channelIdList) + "]";
	}
	
}
