/*
 * Request with no fields: getCmds returns the bill group followed by the my-VIP-state command.
 */
package com.welvevia.tt.bean.json.req;

import com.welvevia.tt.bean.json.JniCmdDefine;

public class VipMyStateReq extends  BaseJsonReq{

	private static final long serialVersionUID = 1L;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_BILL,
				JniCmdDefine.MajorCmdBill.CMD_BILL_RequestMyVipState };
	}

	@Override
	public String toString() {
		return "VipMyStateReq";
	}

}
