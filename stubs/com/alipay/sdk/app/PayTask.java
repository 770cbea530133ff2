// Stand-in for the Alipay payment SDK (external). A billing stand-in: every payment ends unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	public PayTask(Activity activity) {
	}

	/** Runs the payment for orderInfo (call off the main thread); answers 4000, payment not completed. */
	public String pay(String orderInfo, boolean isShowPayLoading) {
		return "resultStatus={4000};memo={支付未完成};result={}";
	}
}
