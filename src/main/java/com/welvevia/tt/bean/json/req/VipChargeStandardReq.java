/*
 * Request with no fields, sent under the bill major group's VIP charge-standard command; toString
 * returns only the class name, without brackets.
 */
package com.welvevia.tt.bean.json.req;

import com.welvevia.tt.bean.json.JniCmdDefine;

public class VipChargeStandardReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_BILL,
				JniCmdDefine.MajorCmdBill.CMD_BILL_RequestVipChargeStandard };
	}

	@Override
	public String toString() {
		return "VipChargeStandardReq";
	}
}
