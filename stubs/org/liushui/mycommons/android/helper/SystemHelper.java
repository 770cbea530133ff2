// Stand-in replacement of the org.liushui.mycommons helper library, written from the app's callers.
package org.liushui.mycommons.android.helper;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.liushui.mycommons.android.McApplication;

public class SystemHelper {

	/** Hides the soft keyboard of v's window; true if it was showing. */
	public static boolean hideSoftInput(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		final boolean[] hidden = new boolean[1];
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0, new ResultReceiver(null) {
			@Override
			protected void onReceiveResult(int resultCode, Bundle resultData) {
				hidden[0] = resultCode == InputMethodManager.RESULT_HIDDEN;
			}
		});
		return hidden[0];
	}

	public static boolean showSoftInput(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		return imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
	}

	/** Height of the system bar above the app's window, in px. */
	public static int getTitleBarHeight() {
		Resources res = McApplication.getMcAppInstance().getResources();
		int id = res.getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? res.getDimensionPixelSize(id) : 0;
	}
}
