package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the user's id, two integer flags and a guest boolean, bound to "UserId", "Flag",
 * "SuperFlag" and "BGuest".
 */
public class MyselfInfoRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	/**
	 * 用户ID
	 */
	@SerializedName("UserId")
	public int userId;

	/**
	 * The flag values are kept as plain ints and are not interpreted here.
	 */
	@SerializedName("Flag")
	public int flag;

	@SerializedName("SuperFlag")
	public int superFlag;

	@SerializedName("BGuest")
	public boolean bGuest;

	@Override
	public String toString() {
		return "MyselfInfoRecv [UserID=" + userId + ", Flag=" + flag
				+ ", SuperFlag=" + superFlag + ", BGuest=" + bGuest + "]";
	}

}
