package com.welvevia.tt.utils;

/**
 * VIP state values: 0 is no membership; any other state is a membership in force.
 */
public class BillVipCommonDefiner {

	public static boolean isVipNow(int vipState) {
		return vipState != 0;
	}
}
