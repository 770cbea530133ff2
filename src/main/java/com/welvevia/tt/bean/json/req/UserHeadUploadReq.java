/*
 * Carries a file path string, sent as FilePath, under the user group's head-upload command.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class UserHeadUploadReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	@SerializedName("FilePath")
	public String filePath;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_USER,
				JniCmdDefine.MajorCmdUser.CMD_USER_HEAD_UPLOAD };
	}
}
