package com.welvevia.tt.model;

/**
 * pinOrder and priority start at -1. The string fields start empty, not null.
 */
public class ConversationInfo {

	public int type = 0;
	public int pinOrder = -1;
	public int unreadCount;
	public int priority = -1;
	public int conversationId;
	public String lastMessage = "";
	public String preview = "";
}
