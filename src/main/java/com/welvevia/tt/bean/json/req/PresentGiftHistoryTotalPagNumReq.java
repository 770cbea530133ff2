/*
 * Request with no fields, sent under the inner-channel group's gift-history page-number command;
 * the command pair returned by getCmds is its whole content.
 */
package com.welvevia.tt.bean.json.req;

import com.welvevia.tt.bean.json.JniCmdDefine;

public class PresentGiftHistoryTotalPagNumReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL_INNER,
				JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_PRESENT_GIFT_HISTORY_PAGE_NUM };
	}

	@Override
	public String toString() {
		return "PresentGiftHistoryTotalPagNumReq []";
	}

}
