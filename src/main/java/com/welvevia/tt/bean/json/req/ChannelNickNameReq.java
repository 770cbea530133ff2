/*
 * Asks for channel nicknames of users, sending an array of user IDs under the user major command
 * and the channel-nickname minor command.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

import java.util.Arrays;

public class ChannelNickNameReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	@SerializedName("UserIdList")
	public int[] userIdList;
	
	public ChannelNickNameReq() {
	}
	
	/**
	 * Shortcut for a single user: it wraps the ID in a one-element array, so userId 42 gives
	 * UserIdList [42].
	 */
	public ChannelNickNameReq(int userId) {
		this.userIdList=new int[1];
		this.userIdList[0]=userId;
	}	
	
	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_USER,
				JniCmdDefine.MajorCmdUser.CMD_USER_CHANNEL_NICKNAME };
	}

	@Override
	public String toString() {
		return "ChannelNickNameReq [UserIdList=" + Arrays.toString(userIdList) + "]";
	}
	
}
