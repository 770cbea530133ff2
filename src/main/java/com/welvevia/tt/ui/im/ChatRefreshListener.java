package com.welvevia.tt.ui.im;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ChatRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final ImChatActivity chatActivity;

	ChatRefreshListener(ImChatActivity activity) {
		chatActivity = activity;
	}

	/**
	 * Every pull starts a new LoadHistoryTask, which advances historyPages when done.
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		(new LoadHistoryTask(chatActivity)).execute();
	}
}
