package com.welvevia.tt.ui.widget;

/**
 * 网络警报的回调
 * 
 * 
 */
public interface NetAlarmCallback {
	/**
	 * 重试
	 */
	public void onRetry();
}
