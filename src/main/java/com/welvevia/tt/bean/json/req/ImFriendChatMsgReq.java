/*
 * Sends a chat message to one friend as UserId and Msg under the IM major command and the
 * friend-chat minor command.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class ImFriendChatMsgReq extends BaseJsonReq{

	private static final long serialVersionUID = 1L;
	@SerializedName("UserId")
	public int userId;

	@SerializedName("Msg")
	public String msg;
	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_IM,
				JniCmdDefine.MajorCmdIm.CMD_IM_FRIEND_CHAT_MSG };
	}
	
}
