// Stand-in for the Umeng update SDK (external).
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * The update check of this stand-in never finds an update: it answers 1 (no update), or 2 when
 * the check is limited to wifi and wifi is not connected. The answer goes to the listener on the
 * main thread.
 */
public class UmengUpdateAgent {

	private static boolean updateOnlyWifi = true;
	private static UmengUpdateListener listener;

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}

	public static void setUpdateAutoPopup(boolean autoPopup) {
		// the check never finds an update, so there is never a dialog to pop up
	}

	public static void setUpdateListener(UmengUpdateListener l) {
		listener = l;
	}

	/** Checks for an update (the check asked for by the user). */
	public static void forceUpdate(Context context) {
		check(context);
	}

	/** Checks for an update (the check at start). */
	public static void update(Context context) {
		check(context);
	}

	/** Shows the dialog for an available update. */
	public static void showUpdateDialog(Context context, UpdateResponse response) {
		new AlertDialog.Builder(context).setTitle("发现新版本 " + response.version)
				.setMessage(response.updateLog).setPositiveButton("确定", null).show();
	}

	private static void check(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		final int status = updateOnlyWifi && (wifi == null || !wifi.isConnected()) ? 2 : 1;
		final UmengUpdateListener l = listener;
		if (l == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				l.onUpdateReturned(status, null);
			}
		});
	}
}
