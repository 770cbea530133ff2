package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;

public class SendChannelChatMsgReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	@SerializedName("Text")
	public String text;

	/**
	 * The caller sets EmojiNum; nothing here counts anything in the text.
	 */
	@SerializedName("EmojiNum")
	public int emojiNum;

	@Override
	protected int[] getCmds() {
		return new int[] { 103, 5 };
	}

	@Override
	public String toString() {
		return "SendChannelChatMsgReq [text=" + text + ", EmojiNum="
				+ emojiNum + "]";
	}

}
