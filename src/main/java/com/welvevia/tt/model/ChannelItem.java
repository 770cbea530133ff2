package com.welvevia.tt.model;

/**
 * parentId and sortIndex start at -1, and label starts empty.
 */
public class ChannelItem {

	public int parentId = -1;
	public int sortIndex = -1;
	public int type;
	public String label = "";
}
