// Stand-in replacement of the org.liushui.mycommons helper library, written from the app's callers.
package org.liushui.mycommons.android.util;

import android.view.View;

public class McViewUtil {

	public static void show(View v) {
		v.setVisibility(View.VISIBLE);
	}

	public static void hiden(View v) {
		v.setVisibility(View.GONE);
	}

	public static void invisible(View v) {
		v.setVisibility(View.INVISIBLE);
	}

	public static boolean isShow(View v) {
		return v.getVisibility() == View.VISIBLE;
	}

	/** VISIBLE when show is true, else INVISIBLE (keeps its space). */
	public static void showOrInvisiable(View v, boolean show) {
		v.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
	}
}
