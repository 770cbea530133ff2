/*
 * Closes the hosting ChannelActivity's sub-panel on every touch and returns false, so the touched
 * view still handles the event. The owner fragment's activity must be a ChannelActivity for the
 * cast to succeed.
 */
package com.welvevia.tt.ui.channel;

import android.view.MotionEvent;
import android.view.View;

import com.welvevia.tt.ui.activity.ChannelActivity;

class ChannelTouchListener implements View.OnTouchListener {
	final MessageListFragment panel;

	ChannelTouchListener(MessageListFragment panel) {
		this.panel = panel;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		((ChannelActivity) panel.getActivity()).dismissSubPanel();
		return false;
	}
}
