/*
 * Calls joinChannel on the hosting ChannelActivity with the bound member's userId, name and true.
 * The cast throws unless the fragment sits in a ChannelActivity.
 */
package com.welvevia.tt.ui.channel;

import android.view.View;

import com.welvevia.tt.model.ChannelMemberInfo;
import com.welvevia.tt.ui.activity.ChannelActivity;

class MemberNameClickListener implements View.OnClickListener {
	final MemberListAdapter adapter;
	final ChannelMemberInfo member;
	
	MemberNameClickListener(MemberListAdapter ad, ChannelMemberInfo mem) {
		this.adapter = ad;
		this.member = mem;
	}

	@Override
	public void onClick(View v) {
		((ChannelActivity)adapter.owner.getActivity()).joinChannel(this.member.userId, this.member.name, true);
	}
	
}
