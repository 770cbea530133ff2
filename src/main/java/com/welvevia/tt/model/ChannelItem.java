package com.welvevia.tt.model;

/**
 * parentId and faceNum start at -1, and faceName starts empty.
 */
public class ChannelItem {

	public int parentId = -1;
	public int faceNum = -1;
	public int channelId;
	public String faceName = "";
}
