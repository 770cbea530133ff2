/*
 * Sends the full path of a local file under the user major command and the upload-mic-card minor
 * command, keyed FilePath.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class MicCardUpLoadReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	@SerializedName("FilePath")
	public String filePath;			//调用方到指定目录下传好文件，把文件全路径传进来

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_USER,
				JniCmdDefine.MajorCmdUser.CMD_USER_UPLOAD_MIC_CARD };
	}
}
