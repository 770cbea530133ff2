/*
 * Request with no fields: getCmds returns the bill group and the VIP surplus-days command, and
 * toString returns only the class name.
 */
package com.welvevia.tt.bean.json.req;

import com.welvevia.tt.bean.json.JniCmdDefine;

public class VipSurplusDayReq extends  BaseJsonReq{

	private static final long serialVersionUID = 1L;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_BILL,
				JniCmdDefine.MajorCmdBill.CMD_BILL_RequestMyVipSurplusDays };
	}

	@Override
	public String toString() {
		return "VipSurplusDayReq";
	}

}
