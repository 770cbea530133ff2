package com.welvevia.tt.model;

/**
 * channelId starts at 0. name has no default, so it is null until set.
 */
public class SettingsInfo {

	public int channelId = 0;
	public boolean isCollect;
	public boolean isVideo;
	public int showId;
	public int onlineNum;
	public String name;
}
