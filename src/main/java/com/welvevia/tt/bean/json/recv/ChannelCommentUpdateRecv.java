/*
 * Gson target for a channel comment update, holding the new Comment text and printing it in
 * toString.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

/** 更新频道公告 */
public class ChannelCommentUpdateRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;
	@SerializedName("Comment")
	public String comment;

	@Override
	public String toString() {
		return "ChannelCommentUpdateRecv [Comment=" + comment + "]";
	}
}
