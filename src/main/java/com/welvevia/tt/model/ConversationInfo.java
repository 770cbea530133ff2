package com.welvevia.tt.model;

/**
 * faceNum and faceType start at -1. The string fields start empty, not null.
 */
public class ConversationInfo {

	public int showId = 0;
	public int faceNum = -1;
	public int flag;
	public int faceType = -1;
	public int channelId;
	public String name = "";
	public String faceName = "";
}
