package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;

public class CollectionChannelReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	/**
	 * All four fields go out together under 103/15; unset numbers are sent as 0 and the flag as
	 * false.
	 */
	@SerializedName("IsCollect")
	public boolean isCollect;
	
	@SerializedName("ChannelId")
	public int channelId;
	
	@SerializedName("ChannelShowId")
	public int channelShowId;
	
	@SerializedName("Name")
	public String name;
	
	@Override
	protected int[] getCmds() {
		return new int[] { 103, 15 };
	}

	@Override
	public String toString() {
		return "CollectionChannelReq [isCollect=" + isCollect + ", channelId="
				+ channelId + ", ChannelShowId=" + channelShowId + ", Name="
				+ name + "]";
	}

	
}
