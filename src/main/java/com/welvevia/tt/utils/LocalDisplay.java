/*
 * Caches the screen width in pixels (zero before init) and converts dp to pixels.
 */
package com.welvevia.tt.utils;

import android.content.Context;

import org.liushui.mycommons.android.util.McDimenUtil;

/**
 * Screen width, read once by init(Context) from MyApplication.onCreate.
 */
public class LocalDisplay {

	public static int SCREEN_WIDTH_PIXELS;

	public static void init(Context context) {
		SCREEN_WIDTH_PIXELS = context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int dp2px(float dp) {
		// The cast drops any fraction first, so 1.5 dp converts as 1.
		return McDimenUtil.dp2Px((int) dp);
	}
}
