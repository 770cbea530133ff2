package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model carrying only a user id, read from the "UserId" key.
 */
public class MyUserIdRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	/**
	 * 用户ID
	 */
	@SerializedName("UserId")
	public int userId;

	@Override
	public String toString() {
		return "MyUserIdRecv [UserID=" + userId + "]";
	}

}
