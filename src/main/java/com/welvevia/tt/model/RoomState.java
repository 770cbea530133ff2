/*
 * Mutable bean for one room's title, status, online count, channel and show ids, official flag and
 * picture URL, read and written through plain accessors.
 */
package com.welvevia.tt.model;

/**
 * status starts at 2, and only 1 counts as online, so a new instance reports offline. picUrl
 * starts null while title starts empty.
 */
public class RoomState {

	private String title = "";
	private int status = 2;
	private int onlineCount = 0;
	private int channelId, showId;
	private boolean officialChannel = false;
	private String picUrl;

	public int getChannelId() {
		return channelId;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setOfficialChannel(boolean officialChannel) {
		this.officialChannel = officialChannel;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setShowId(int showId) {
		this.showId = showId;
	}

	/**
	 * Accepts null, which replaces the empty default.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setOnlineCount(int onlineCount) {
		this.onlineCount = onlineCount;
	}

	/**
	 * Only status 1 counts as online; the default 2, a 0 or any other value reports offline, so
	 * setStatus(1) is the only way to make this true.
	 */
	public boolean isOnline() {
		return status == 1;
	}

	public int getOnlineCount() {
		return onlineCount;
	}

	public boolean isOfficialChannel() {
		return officialChannel;
	}

	public String getTitle() {
		return title;
	}
}
