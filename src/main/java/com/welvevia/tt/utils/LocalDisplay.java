package com.welvevia.tt.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and density, read once by init(Context) from MyApplication.onCreate.
 */
public class LocalDisplay {

	public static int SCREEN_WIDTH_PIXELS;

	public static float SCREEN_DENSITY;

	public static void init(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		SCREEN_WIDTH_PIXELS = dm.widthPixels;
		SCREEN_DENSITY = dm.density;
	}

	public static int dp2px(float dp) {
		return (int) (dp * SCREEN_DENSITY + 0.5f);
	}
}
