/*
 * Sends the account info screen back on any click, whichever view the listener is attached to.
 */
package com.welvevia.tt.ui.activity;

import android.view.View;

class ImAccountInfoClickListener implements View.OnClickListener {
	final ImAccountInfoActivity infoActivity;

	ImAccountInfoClickListener(ImAccountInfoActivity a) {
		this.infoActivity = a;
	}

	@Override
	public void onClick(View v) {
		this.infoActivity.onBackPressed();
	}
}
