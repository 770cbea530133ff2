/*
 * Carries one flower count under the inner-channel present-singer-flower command; @SerializedName
 * maps it to the key FlowerNum.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class PresentSingerFlowerReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	/**
	 * An unset count stays 0, the int default, and is sent as 0.
	 */
	@SerializedName("FlowerNum")
	public int flowerNum;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL_INNER,
				JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_PRESENT_SINGER_FLOWER };
	}

	@Override
	public String toString() {
		return "PresentSingerFlowerReq [flowerNum=" + flowerNum + "]";
	}

}
