// Stand-in for the Umeng feedback SDK (external).
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

/** The stand-in has no feedback server, so a sync finds no new developer replies. */
public class FeedbackAgent {

	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	/** Fetches new replies to the user's feedback. */
	public void sync() {
		Log.i("FeedbackAgent", context.getPackageName() + ": no new feedback replies");
	}
}
