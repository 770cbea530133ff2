/*
 * Gson target for one row of a flock search. It holds the flock name and id, the owner id, a
 * membership flag and the member count. It carries no timestamp.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class FlockSearchResultListRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	@SerializedName("FlockName")
	public String FlockName; // 军团名
	@SerializedName("FlockId")
	public int FlockId; // 军团ID
	@SerializedName("OwnerId")
	public int OwnerId; // 创建者ID
	/**
	 * Membership flag for the current user: 0 means not a member and 1 means a member. The JSON
	 * key is spelled IsAreadyIn and must match exactly.
	 */
	@SerializedName("IsAreadyIn")
	public int IsAreadyIn; // 是否是军团成员 0＝＞否，1＝＞是
	@SerializedName("Size")
	public int Size; // 军团成员数量

	@Override
	public String toString() {
		return "FlockSearchResultListRecv [FlockName=" + FlockName
				+ " ,FlockId=" + FlockId + " ,OwnerId= " + OwnerId
				+ " ,IsAreadyIn= " + IsAreadyIn + " ,Size= " + Size + "]";
	}

}
