/*
 * Forwards text from the send control to the chat activity and returns what its sendMessage
 * reports.
 */
package com.welvevia.tt.ui.im;

class ChatTextSubmitListener implements SendListener {
	final ImChatActivity chatActivity;

	ChatTextSubmitListener(ImChatActivity activity) {
		chatActivity = activity;
	}

	@Override
	public boolean onSend(String text) {
		return chatActivity.sendMessage(text);
	}
}
