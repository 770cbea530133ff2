// Stand-in replacement of the org.liushui.mycommons helper library, written from the app's callers.
package org.liushui.mycommons.android;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

public class McApplication<T extends McApplication<?>> extends Application {

	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;

	private static McApplication<?> mcAppInstance;

	private final Handler handler = new Handler(Looper.getMainLooper());

	public static McApplication<?> getMcAppInstance() {
		return mcAppInstance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mcAppInstance = this;
		DisplayMetrics dm = getResources().getDisplayMetrics();
		SCREEN_WIDTH = dm.widthPixels;
		SCREEN_HEIGHT = dm.heightPixels;
	}

	/** Runs the task on the main thread. */
	public void post(Runnable r) {
		handler.post(r);
	}
}
