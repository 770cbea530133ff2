/*
 * Sends an array of channel IDs under the channel major command and the perform-stage minor
 * command.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

import java.util.Arrays;

public class ChannelListPerformStageReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Written under the JSON key ChannelList. toString uses Arrays.toString, so an unset array
	 * prints as null rather than throwing.
	 */
	@SerializedName("ChannelList")
	public int[] channelList;
	
	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL,
				JniCmdDefine.MajorCmdChannel.CMD_CHANNEL_PERFORM_STAGE };
	}

	@Override
	public String toString() {
		return "ChannelListPerformStageReq [ChannelList=" + Arrays.toString(channelList) + "]";
	}
	
}
