/*
 * Receives the reply to MemberListFragment.requestMemberList. A successful reply is converted by
 * JsonUtils into ChannelMemberListRecv and passed to updateMembers; a failed reply leaves the list
 * untouched.
 */
package com.welvevia.tt.ui.channel;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.ChannelMemberListRecv;
import com.welvevia.tt.utils.JsonUtils;

class MemberListCallback extends OnCmdRecvCallback {

	final MemberListFragment owner;
	MemberListCallback(MemberListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onRecvJson(RecvJson json) {
		if(json.isSuccess()) {
	        ChannelMemberListRecv msg = JsonUtils.respJsonToJsonObj(json, ChannelMemberListRecv.class);
	        
	        owner.updateMembers(msg);
		}
	}
	
}
