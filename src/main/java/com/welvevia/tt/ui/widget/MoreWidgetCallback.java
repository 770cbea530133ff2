package com.welvevia.tt.ui.widget;

import android.view.View;

/**
 * 更多item的回调
 *
 */
public interface MoreWidgetCallback {
	/**
	 * 更多item被点击
	 * 
	 * @param view
	 * @param position
	 */
	public void onItemClick(View view, int position);
}
