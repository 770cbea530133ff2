package com.welvevia.tt.ui.widget;

/**
 * 
 * 登录回调
 * 
 *
 */
public interface LoginCallback {
	/**
	 * 确定
	 */
	public void onConfirm();

	/**
	 * 取消
	 */
	public void onCancel();
}
