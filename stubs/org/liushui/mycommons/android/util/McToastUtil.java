// Stand-in replacement of the org.liushui.mycommons helper library, written from the app's callers.
package org.liushui.mycommons.android.util;

import android.widget.Toast;

import org.liushui.mycommons.android.McApplication;

public class McToastUtil {

	public static void show(String msg) {
		show(msg, Toast.LENGTH_SHORT);
	}

	public static void show(int resId) {
		show(McApplication.getMcAppInstance().getString(resId));
	}

	public static void show(String msg, int duration) {
		Toast.makeText(McApplication.getMcAppInstance(), msg, duration).show();
	}
}
