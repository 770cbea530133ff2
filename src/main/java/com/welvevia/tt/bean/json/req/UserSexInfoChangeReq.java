/*
 * Carries one int sex value, sent as the Sex key, under the user group's sex-change command that
 * getCmds returns.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class UserSexInfoChangeReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	@SerializedName("Sex")
	public int sex;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_USER,
				JniCmdDefine.MajorCmdUser.CMD_USER_SEX_CHAGE };
	}

	@Override
	public String toString() {
		return "UserSexInfoChangeReq [Sex=" + sex + "]";
	}

}
