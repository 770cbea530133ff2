/*
 * Click handler for a group's icon. It collapses the group if it was expanded when the row was
 * bound and expands it otherwise. It is needed because the adapter's onGroupClick consumes group
 * clicks.
 */
package com.welvevia.tt.ui.channel;

import android.view.View;

class GroupToggleListener implements View.OnClickListener {
	final SubChannelListAdapter owner;
	final boolean expanded;
	final int groupPosition;

	GroupToggleListener(SubChannelListAdapter owner, boolean expanded, int groupPosition) {
		super();
		this.owner = owner;
		this.expanded = expanded;
		this.groupPosition = groupPosition;
	}

	@Override
	public void onClick(View v) {
		if (expanded) {
			owner.activity.channelList.collapseGroup(groupPosition);
		} else {
			owner.activity.channelList.expandGroup(groupPosition);
		}
	}
}
