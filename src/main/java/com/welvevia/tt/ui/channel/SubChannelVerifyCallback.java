/*
 * Dialog callback for entering a sub channel that needs verification. It holds the channel's id,
 * name and verify type until the user answers. OK enters with the typed text; cancel only logs.
 */
package com.welvevia.tt.ui.channel;

import org.liushui.mycommons.android.log.McLog;

import com.welvevia.tt.ui.widget.OkCancelListener;

class SubChannelVerifyCallback implements OkCancelListener {
	final SubChannelListActivity activity;
	final int channelId;
	final String channelName;
	final int verifyType;

	SubChannelVerifyCallback(SubChannelListActivity activity, int channelId, String channelName, int verifyType) {
		super();
		this.activity = activity;
		this.channelId = channelId;
		this.channelName = channelName;
		this.verifyType = verifyType;
	}

	@Override
	public void onCancel() {
		McLog.m(this, "onCancel");
	}

	@Override
	public void onOk(String inputStr) {
		McLog.m(this, "");
		// inputStr is passed exactly as typed; this callback does no checks of its own.
		activity.enterSubChannel(channelId, channelName, verifyType, inputStr);
	}
}
