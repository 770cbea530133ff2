/*
 * Asks for the show IDs of several channels, sending an array of channel IDs under the user major
 * command and the show-ID-list minor command.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

import java.util.Arrays;

public class ChannelShowIdListReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Serialized under the key ChannelIdList. An unset array prints as null in toString through
	 * Arrays.toString.
	 */
	@SerializedName("ChannelIdList")
	public int[] channelIdList;
	
	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_USER,
				JniCmdDefine.MajorCmdUser.CMD_CHANNENL_SHOWID_LIST };
	}

	@Override
	public String toString() {
		return "ChannelShowIdListReq [ChannelIdList=" + Arrays.toString(channelIdList) + "]";
	}
	
}
