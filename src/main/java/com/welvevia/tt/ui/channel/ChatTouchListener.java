/*
 * Closes the host ChannelActivity's sub panel on any touch of the chat list, returning false so
 * the list still receives and handles the event.
 */
package com.welvevia.tt.ui.channel;

import android.view.MotionEvent;
import android.view.View;

import com.welvevia.tt.ui.activity.ChannelActivity;

class ChatTouchListener implements View.OnTouchListener {
	final ChatMessageFragment owner;

	ChatTouchListener(ChatMessageFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ChannelActivity activity = (ChannelActivity) owner.getActivity();
		activity.dismissSubPanel();
		return false;
	}
}
