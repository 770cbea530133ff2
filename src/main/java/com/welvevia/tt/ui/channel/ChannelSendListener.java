/*
 * Adapts ChannelChatPanel to TextSendCallback, passing each text to sendText and returning its
 * result.
 */
package com.welvevia.tt.ui.channel;

class ChannelSendListener implements TextSendCallback {

	final ChannelChatPanel owner;

	ChannelSendListener(ChannelChatPanel owner) {
		this.owner = owner;
	}

	@Override
	public boolean send(String text) {
		return owner.sendText(text);
	}

}
