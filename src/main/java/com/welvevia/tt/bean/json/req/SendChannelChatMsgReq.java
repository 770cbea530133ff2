/*
 * Posts a public chat text with an emoji count under the inner-channel public-chat command, using
 * the JSON keys Text and EmojiNum.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class SendChannelChatMsgReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	@SerializedName("Text")
	public String text;

	/**
	 * Because this is an int, it is 0 when not set.
	 */
	@SerializedName("EmojiNum")
	public int emojiNum;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL_INNER,
				JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_SEND_PUBLIC_CHAT };
	}

	@Override
	public String toString() {
		return "SendChannelChatMsgReq [text=" + text + ", EmojiNum="
				+ emojiNum + "]";
	}

}
