package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model holding a display id and a name, read from the "ShowId" and "Name" keys.
 */
public class MainChannelInfoRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	@SerializedName("ShowId")
	public int showId;

	@SerializedName("Name")
	public String name;

	@Override
	public String toString() {
		return "MainChannelInfoRecv [ShowId=" + showId + ", Name=" + name + "]";
	}

}
