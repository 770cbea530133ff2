/*
 * Sends an int array of channel ids under the channel group's recommend-list command. toString
 * uses Arrays.toString so each id prints, and it prints null when the array is unset.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

import java.util.Arrays;

public class RecommendListReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	@SerializedName("ChannelList")
	public int[] channelList;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL,
				JniCmdDefine.MajorCmdChannel.CMD_RECOMMEND_CHANNEL_LIST };
	}

	@Override
	public String toString() {
		return "RecommendListReq [ChannelList=" + Arrays.toString(channelList)
				+ "]";
	}

}
