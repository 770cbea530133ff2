package com.welvevia.tt.ui.manager;

/**
 * 我自己的显示ID有变化的监听者
 *
 */
public interface ShowIdListener {
	/**
	 * 发生变化
	 */
	void onShowIdChanged(int newShowId);
}
