/*
 * Gson target for one friend's online-state change: the friend's logical id from dwUserId and a
 * boolean online flag from BOnline, both printed by toString.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class IMFriendStateRecv extends BaseJsonRecv {
	
	// 好友逻辑id
	@SerializedName("dwUserId")
	public int dwUserId;
	
	// 是否在线
	@SerializedName("BOnline")
	public boolean bOnline;
	
	@Override
	public String toString() {
		return "IMFriendStateRecv [dwUserId=" + dwUserId
				+ ", BOnline=" + bOnline + "]";
	}
}
