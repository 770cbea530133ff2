// Stand-in replacement of the org.liushui.mycommons helper library, written from the app's callers.
package org.liushui.mycommons.android.log;

import android.util.Log;

public class McLog {

	private static final String TAG = "McLog";

	/** Logs a message tagged with the caller's class. */
	public static void m(Object o, String msg) {
		Log.i(TAG, o.getClass().getSimpleName() + ": " + msg);
	}

	/** Logs a lifecycle step of o (debug level). */
	public static void md(Object o, String msg) {
		Log.d(TAG, o.getClass().getSimpleName() + ": " + msg);
	}

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}

	public static void e(String msg, Throwable t) {
		Log.e(TAG, msg, t);
	}
}
