// Stand-in replacement of the org.liushui.mycommons helper library, written from the app's callers.
package org.liushui.mycommons.android.util;

import org.liushui.mycommons.android.McApplication;

public class McDimenUtil {

	public static int dp2Px(int dp) {
		float density = McApplication.getMcAppInstance().getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}
}
