/*
 * Expands or collapses one group of the friend list; the expanded flag is the state when the row
 * was bound, so a click always does the opposite of that.
 */
package com.welvevia.tt.ui.im;

import android.view.View;

class GroupToggleListener implements View.OnClickListener {
    final FriendListAdapter adapter;
    final boolean expanded;
    final int groupPosition;
    GroupToggleListener(FriendListAdapter adapter, boolean expanded, int groupPosition) {
        this.adapter = adapter;
        this.expanded = expanded;
        this.groupPosition = groupPosition;
    }
    @Override
    public void onClick(View v) {
        if (expanded) {
            adapter.panel.groupListView.collapseGroup(groupPosition);
        } else {
            adapter.panel.groupListView.expandGroup(groupPosition);
        }
    }
}
