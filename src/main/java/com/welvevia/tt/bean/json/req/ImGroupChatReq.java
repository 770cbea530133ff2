/*
 * Sends a group chat message under the IM major command and the group-chat minor command, keyed
 * GroupId, OuterId, UserId and Msg.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class ImGroupChatReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	@SerializedName("GroupId")
	public int groupId;  		//发送给的频道ID

	@SerializedName("OuterId")
	public int outerId;  		//目前发给频道的统一都是0

	@SerializedName("UserId")
	public int userId;  		//发消息的人的id
	
	@SerializedName("Msg")
	public String msg;			// IM群聊信息
	
	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_IM,
				JniCmdDefine.MajorCmdIm.CMD_IM_GROUP_CHAT_MSG };
	}
}
