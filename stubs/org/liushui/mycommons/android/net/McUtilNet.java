// Stand-in replacement of the org.liushui.mycommons helper library, written from the app's callers.
package org.liushui.mycommons.android.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.liushui.mycommons.android.McApplication;

public class McUtilNet {

	/** True if the active network is connected. */
	public static boolean isConnectInternet() {
		ConnectivityManager cm = (ConnectivityManager) McApplication.getMcAppInstance()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
