/*
 * Handles the sub-channel list reply for SubChannelListActivity. On success it stores the parsed
 * reply before creating SubChannelListAdapter, because the adapter reads that field. It then sets
 * the adapter as the list's adapter and as its child and group click handler. With no groups the
 * flipper switches to child 1; unsuccessful replies change nothing.
 */
package com.welvevia.tt.ui.channel;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.ChannelSubChannelListRecv;
import com.welvevia.tt.utils.JsonUtils;

class SubChannelListCallback extends OnCmdRecvCallback {
	final SubChannelListActivity activity;

	SubChannelListCallback(SubChannelListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRecvJson(RecvJson recvjson) {
		if (recvjson.isSuccess()) {
			activity.subChannelListRecv = JsonUtils.respJsonToJsonObj(recvjson, ChannelSubChannelListRecv.class);
			activity.subChannelAdapter = new SubChannelListAdapter(activity);
			activity.channelList.setOnChildClickListener(activity.subChannelAdapter);
			activity.channelList.setAdapter(activity.subChannelAdapter);
			activity.channelList.setOnGroupClickListener(activity.subChannelAdapter);
			if(activity.subChannelAdapter.getGroupCount() == 0){
				activity.flipper.setDisplayedChild(1);
			}
		}
	}

}
