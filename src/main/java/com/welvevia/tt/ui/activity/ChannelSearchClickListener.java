/*
 * Routes clicks from ChannelSearchActivity's back and search buttons by view identity; clicks on
 * any other view are ignored.
 */
package com.welvevia.tt.ui.activity;

import android.view.View;

class ChannelSearchClickListener implements View.OnClickListener {

	final ChannelSearchActivity searchActivity;

	ChannelSearchClickListener(ChannelSearchActivity a) {
		this.searchActivity = a;
	}

	@Override
	public void onClick(View v) {
		if (v == this.searchActivity.backButton) {
			this.searchActivity.onBackPressed();
		} else if (v == this.searchActivity.searchButton) {
			this.searchActivity.search();
		}
	}

}
