/*
 * Gson target for a user's friend-verification policy. It holds the user's logical and display ids
 * and a verifyType code, with constants naming the three code values.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class IMUserReturnUserVerifyInfoRecv extends BaseJsonRecv {
	/**
	 * verifyType values: 1 allows anyone to add, 2 requires verification, and 3 refuses requests.
	 */
	public static final int VERIFYTYPE_ALLOWANY = 1;
	public static final int VERIFYTYPE_VERIFY = 2;
	public static final int VERIFYTYPE_REFUSE = 3;
	private static final long serialVersionUID = 1L;

	@SerializedName("VerifyType")
	public int verifyType;

	@SerializedName("dwUserId")
	public long dwUserId;

	@SerializedName("dwUserShowId")
	public long dwUserShowId;

	@Override
	public String toString() {
		return "IMUserReturnUserVerifyInfoRecv [dwUserId=" + dwUserId + "dwUserShowId" + dwUserShowId + ",VerifyType="
				+ verifyType + "]";
	}
}
