/*
 * Reloads the cached channel list off the UI thread, then sends message 0 to LiveFragment's
 * handler.
 */
package com.welvevia.tt.ui.fragment;

import com.welvevia.tt.utils.CacheDataHelper;

class ChannelLoadThread extends Thread {

	final LiveFragment fragment;

	ChannelLoadThread(LiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		CacheDataHelper.getInstance().LoadChannelList(false);
		fragment.handler.obtainMessage(0).sendToTarget();
	}
}
