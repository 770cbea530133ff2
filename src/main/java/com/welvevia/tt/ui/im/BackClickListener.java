package com.welvevia.tt.ui.im;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final SystemMsgListActivity activity;

	BackClickListener(SystemMsgListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only the activity's back button triggers back navigation. Clicks from other views are
		// ignored.
		if (v == activity.backButton) {
			activity.onBackPressed();
		}
	}
}
