/*
 * Holds four int payment fields under the bill group's open-or-renew VIP command.
 */
package com.welvevia.tt.bean.json.req;

import com.welvevia.tt.bean.json.JniCmdDefine;

public class VipOpenOrRenewReq extends  BaseJsonReq{

	private static final long serialVersionUID = 1L;

	public int payModel;
	public int payway;
	public int dwDredgeUserId;
	public int dwDredgeTime;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_BILL,
				JniCmdDefine.MajorCmdBill.CMD_BILL_RequestOpenOrRenewVip };
	}

	@Override
	public String toString() {
		return "VipOpenOrRenewRecv";
	}
}
