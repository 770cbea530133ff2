/*
 * Sends a scene id and a scene count under the inner-channel send-gift command. The JSON keys are
 * SceneId and SceneNum, while toString prints the lower-case Java names.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class PresentGiftReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	@SerializedName("SceneId")
	public int sceneId;

	@SerializedName("SceneNum")
	public int sceneNum;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL_INNER,
				JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_SEND_GIFT };
	}

	@Override
	public String toString() {
		return "PresentGiftReq [sceneId="
				+ sceneId + ", sceneNum=" + sceneNum + "]";
	}

}
