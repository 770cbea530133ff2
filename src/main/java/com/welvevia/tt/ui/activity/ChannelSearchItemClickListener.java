/*
 * Opens a tapped search result by returning the channelId of the matching entry in the activity's
 * current searchResult.
 */
package com.welvevia.tt.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class ChannelSearchItemClickListener implements AdapterView.OnItemClickListener {

	final ChannelSearchActivity searchActivity;

	ChannelSearchItemClickListener(ChannelSearchActivity a) {
		this.searchActivity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The index comes from the row view's tag, not from position, so each row must carry an
		// Integer tag; a tag of 2 picks channelList[2].
		int index = (Integer) view.getTag();
		this.searchActivity
				.returnChannel(this.searchActivity.searchResult.channelList[index].channelId);
	}

}
