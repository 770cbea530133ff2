/*
 * Carries the same text and emoji count as the public chat request, plus a user id, and is sent
 * under the inner-channel private-chat command.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class SendChannelPrivateChatMsgReq extends BaseJsonReq {
  
	private static final long serialVersionUID = 1L;

	/**
	 * Sent as the UserId key; because it is an int, it is 0 when unset.
	 */
	@SerializedName("UserId")
	public  int userId;
	
	@SerializedName("Text")
	public  String text;

	@SerializedName("EmojiNum")
	public  int emojiNum;
	
	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL_INNER,
				JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_SEND_PRIVATE_CHAT };
	}

	@Override
	public String toString() {
		return "SendChannelPrivateChatMsgReq [text=" + text + ", EmojiNum="
				+ emojiNum + "]";
	}

}
