/*
 * On success the reply is parsed into the activity's searchResult before showResults runs, and
 * showResults depends on that order. On failure the no-result toast shows and searchResult keeps
 * its previous value.
 */
package com.welvevia.tt.ui.activity;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.ChannelSearchResultRecv;
import com.welvevia.tt.utils.JsonUtils;

class ChannelSearchCallback extends OnCmdRecvCallback {

	final ChannelSearchActivity searchActivity;

	ChannelSearchCallback(ChannelSearchActivity a) {
		this.searchActivity = a;
	}

	@Override
	public void onRecvJson(RecvJson recvJson) {
		if (recvJson.isSuccess()) {
			this.searchActivity.searchResult = JsonUtils.respJsonToJsonObj(
					recvJson, ChannelSearchResultRecv.class);
			this.searchActivity.showResults();
		} else {
			this.searchActivity.showNoResultToast();
		}
	}

}
