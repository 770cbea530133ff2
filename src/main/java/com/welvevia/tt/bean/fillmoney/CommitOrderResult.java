/*
 * Read-only holder for the order-submit answer. Its fields have only getters, so this class never
 * sets them itself.
 */
package com.welvevia.tt.bean.fillmoney;

/**
 * Answer of savaOrder.do: {"success":bool,"money":10,"orderNumber":"..","errorMsg":".."}.
 */
public class CommitOrderResult {

	private boolean success;

	/**
	 * money is a String, even though the sample answer shows a number.
	 */
	private String money;

	private String orderNumber;

	private String errorMsg;

	public boolean isSuccess() {
		return success;
	}

	public String getMoney() {
		return money;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
}
