/*
 * Carries one user id, sent as UserId, under the inner-channel singer-growth command returned by
 * getCmds.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class SingerGrowthReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	@SerializedName("UserId")
	public int userId;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL_INNER,
				JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_SINGER_GROWTH };
	}

	@Override
	public String toString() {
		return "SingerGrowthReq [UserId=" + userId + "]";
	}

}
