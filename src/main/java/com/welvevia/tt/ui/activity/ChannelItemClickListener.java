/*
 * Handles taps in the channel's more dialog. It always dismisses the dialog first, then acts by
 * position: 0 toggles the collect flag, 1 opens the sub-channel list, 2 leaves the channel, and
 * any other position does nothing.
 */
package com.welvevia.tt.ui.activity;

import android.content.Intent;
import android.view.View;

import com.welvevia.tt.ui.channel.SubChannelListActivity;
import com.welvevia.tt.ui.widget.MoreWidgetCallback;
import com.welvevia.tt.utils.MyToast;

class ChannelItemClickListener implements MoreWidgetCallback {

	final ChannelActivity activity;

	ChannelItemClickListener(ChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(View view, int position) {
		activity.moreDialog.dismiss();
		switch (position) {
		case 0:
			// Requests the opposite of the channel's current isCollect value.
			activity.requestCollect(!activity.channelManager.getChannelInfo().isCollect);
			break;
		case 1:
			// Video channels only get a toast here; the sub-channel screen is never opened for
			// them.
			if (activity.channelManager.isVideo()) {
				MyToast.show("当前频道无子频道");
			} else {
				Intent intent = new Intent(activity, SubChannelListActivity.class);
				// Request code 103 is the code under which this launch's result comes back to the
				// activity.
				activity.startActivityForResult(intent, 103);
			}
			break;
		case 2:
			activity.leaveChannel();
			break;
		}
	}
}
