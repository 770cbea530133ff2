// Stand-in replacement of the org.liushui.mycommons helper library, written from the app's callers.
package org.liushui.mycommons.android.util;

import android.os.Looper;
import android.widget.Toast;

import org.liushui.mycommons.android.McApplication;

public class McToastUtil {

	public static void show(String msg) {
		show(msg, Toast.LENGTH_SHORT);
	}

	public static void show(int resId) {
		show(McApplication.getMcAppInstance().getString(resId));
	}

	/** Shows the toast on the main thread, from whichever thread calls. */
	public static void show(final String msg, final int duration) {
		final McApplication<?> app = McApplication.getMcAppInstance();
		Runnable r = new Runnable() {
			@Override
			public void run() {
				Toast.makeText(app, msg, duration).show();
			}
		};
		if (Looper.myLooper() == Looper.getMainLooper()) {
			r.run();
		} else {
			app.post(r);
		}
	}
}
