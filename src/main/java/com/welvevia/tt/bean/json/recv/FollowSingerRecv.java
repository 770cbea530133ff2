/*
 * Gson target for the outcome of following a singer: a boolean result from BFollow and the
 * singer's channel id from SingerId.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class FollowSingerRecv extends BaseJsonRecv {

	private static final long serialVersionUID = 1L;

	@SerializedName("BFollow")
	public boolean bFollow; // 是否关注 true=已关注,false=关注失败
	@SerializedName("SingerId")
	public int singerId; // 歌手channelId

	@Override
	public String toString() {
		return "FollowSingerRecv [SingerId=" + singerId + ", BFollow="
				+ bFollow + "]";
	}

}
