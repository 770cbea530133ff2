/*
 * Gson-mapped reply to sending a private chat message inside a channel; RetCode holds the outcome,
 * to be compared against the two constants below.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

//发送房间私聊协议返回
public class SendChannelPrivateChatMsgResult extends BaseJsonRecv {

	public static final int RET_POWER_LIMIT = 1;//没有权限
	public static final int RET_CHAT_USER_NOT_EXSIT = 2;//私聊用户不存在
	
	private static final long serialVersionUID = 1L;

	public @SerializedName("RetCode")
	int RetCode;

	@Override
	public String toString() {
		return "SendChannelPrivateChatMsgResult [RetCode=" + RetCode + "]";
	}
}
