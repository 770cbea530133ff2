package com.welvevia.tt.model;

/**
 * faceType and faceNum start at -1. The string fields start empty, not null.
 */
public class MemberInfo {

	public int showId = 0;
	public String name = "";
	public int faceType = -1;
	public int faceNum = -1;
	public String faceName = "";
	public int channelId;
}
