/*
 * LiveFragment's handler. Message 0, sent by ChannelLoadThread after the list loads, redraws the
 * recommend grid and re-requests online counts, perform stages and channel names.
 */
package com.welvevia.tt.ui.fragment;

import android.os.Handler;
import android.os.Message;

class LiveRefreshHandler extends Handler {

	final LiveFragment fragment;

	LiveRefreshHandler(LiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// The whole refresh is skipped while initViewPager has not yet created the recommend
			// page.
			if (fragment.recommendFragment != null) {
				fragment.recommendFragment.refreshGrid();
				fragment.requestOnlineNum();
				fragment.requestPerformStage();
				fragment.requestChannelNames();
			}
			break;
		}
		super.handleMessage(msg);
	}
}
