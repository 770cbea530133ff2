package com.welvevia.tt.ui.manager;

/**
 * 通知变更的监听者
 *
 */
public interface ChangeListener {
	/**
	 * 发生变更
	 */
	void onChanged();
}
