package com.welvevia.tt.model;

/**
 * status starts at 2, and only 1 counts as online, so a new instance reports offline. name starts
 * null while title starts empty.
 */
public class RoomState {

	private String title = "";
	private int status = 2;
	private int flags = 0;
	private int level, count;
	private boolean enabled = false;
	private String name;

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setEnabled(boolean enable) {
		this.enabled = enable;
	}

	public String getName() {
		return name;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	/**
	 * Only status 1 is online. Any other value, including the default 2, is offline.
	 */
	public boolean isOnline() {
		return status == 1;
	}

	public int getFlags() {
		return flags;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String getTitle() {
		return title;
	}
}
