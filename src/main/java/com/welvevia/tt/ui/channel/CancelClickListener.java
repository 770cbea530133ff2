/*
 * Click handler that closes the sub-channel list screen, reporting RESULT_CANCELED to its caller
 * before finishing the activity.
 */
package com.welvevia.tt.ui.channel;

import android.app.Activity;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final SubChannelListActivity activity;

	CancelClickListener(SubChannelListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();

	}

}
