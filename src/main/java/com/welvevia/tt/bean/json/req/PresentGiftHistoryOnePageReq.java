/*
 * Asks for one page of gift history under the inner-channel group; pageIndex picks the page and is
 * sent as the PageIndex key.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class PresentGiftHistoryOnePageReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	/**
	 * Left unset, this is 0 (the int default), so the request then carries PageIndex 0.
	 */
	@SerializedName("PageIndex")
	public int pageIndex;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL_INNER,
				JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_PRESENT_GIFT_HISTORY_ONE_PAGE_DATA };
	}

	@Override
	public String toString() {
		return "PresentGiftHistoryOnePageReq [PageIndex=" + pageIndex + "]";
	}

}
