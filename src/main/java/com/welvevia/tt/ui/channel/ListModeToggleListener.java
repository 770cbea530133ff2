/*
 * Click handler that switches the fragment between CURRENT_LIST and WEEK_LIST and refreshes it at
 * once, so the other list loads.
 */
package com.welvevia.tt.ui.channel;

import android.view.View;

class ListModeToggleListener implements View.OnClickListener {
	final ChannelListFragment owner;

	ListModeToggleListener(ChannelListFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.listType == ListType.CURRENT_LIST) {
			owner.listType = ListType.WEEK_LIST;
		} else {
			owner.listType = ListType.CURRENT_LIST;
		}
		owner.refreshList();
	}
}
