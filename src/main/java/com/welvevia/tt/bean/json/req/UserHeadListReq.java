/*
 * Lists user ids for the user group's head-image-list command and sends them as UserIdList.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

import java.util.Arrays;

public class UserHeadListReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	@SerializedName("UserIdList")
	public int[] userIdList;

	/**
	 * Leaves userIdList null, which toString prints as UserIdList=null.
	 */
	public UserHeadListReq() {

	}

	/**
	 * Wraps one id in a one-element array; for example, new UserHeadListReq(42) gives userIdList
	 * [42].
	 */
	public UserHeadListReq(int userId) {
		userIdList = new int[1];
		userIdList[0] = userId;
	}

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_USER,
				JniCmdDefine.MajorCmdUser.CMD_USER_LIST_HEAD_IMAGE };
	}

	@Override
	public String toString() {
		return "UserHeadListReq [UserIdList=" + Arrays.toString(userIdList)
				+ "]";
	}

}
