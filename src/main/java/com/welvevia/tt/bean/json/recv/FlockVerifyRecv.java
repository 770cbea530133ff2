/*
 * Gson target for a flock's join-verification answer. It holds two int codes, VerifyType and
 * FlockFull, and declares static constants naming the values those codes take.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class FlockVerifyRecv extends BaseJsonRecv {

	private static final long serialVersionUID = 1L;

	/**
	 * VerifyType values: 1 verify, 2 refuse, 3 agree, and 4 for a flock that does not exist.
	 */
	public static int FLOCK_VT_Verify = 1;

	public static int FLOCK_VT_Refuse = 2;

	public static int FLOCK_VT_AGREE = 3;

	public static int FLOCK_VT_NotExist = 4;

	/**
	 * FlockFull values: 1 means not full and 2 means full.
	 */
	public static int FLOCK_FULL_STATE_Normal = 1;

	public static int FLOCK_FULL_STATE_FULL = 2;

	@SerializedName("VerifyType")
	public int VerifyType; // 军团验证类型 1=验证 2=拒绝 3=允许

	@SerializedName("FlockFull")
	public int FlockFull; // 军团是否已满 1=未满 2=已满

	@Override
	public String toString() {
		return "FlockVerifyRecv, VerifyType=" + VerifyType + ", FlockFull="
				+ FlockFull + "]";
	}

}
