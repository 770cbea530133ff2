/*
 * Holds one chat target's id and display name.
 */
package com.welvevia.tt.ui.channel;

class ChatTarget {
	public int id;
	public String name;

	final ChannelChatPanel owner;

	ChatTarget(ChannelChatPanel owner) {
		this.owner = owner;
	}

}
