/*
 * Turns a tap on a member row into MemberListAdapter's expand/collapse toggle. Null members and
 * the row whose userId equals ImUserManager's current user id are ignored.
 */
package com.welvevia.tt.ui.channel;

import android.view.View;
import android.widget.AdapterView;

import com.welvevia.tt.model.ChannelMemberInfo;
import com.welvevia.tt.ui.manager.ImUserManager;

class MemberItemClickListener implements AdapterView.OnItemClickListener {
	final MemberListFragment owner;
	MemberItemClickListener(MemberListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes owner.members directly, the same list the adapter draws rows from.
        ChannelMemberInfo member = this.owner.members.get(position);
        if(member != null && member.userId != ImUserManager.getInstance().getUserId()) {
        	owner.adapter.onItemToggle(view, position);
        }
	}
	
}
