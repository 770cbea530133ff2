/*
 * Sends a collect flag together with the channel's ID, show ID and name, under the channel-inner
 * major command and the add-or-delete-favourite minor command.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class CollectionChannelReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Sent as IsCollect. The same command pair carries both true and false, so this flag is the
	 * only thing that tells the two cases apart.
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
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL_INNER,
				JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_ADD_DELETE_FAV };
	}

	@Override
	public String toString() {
		return "CollectionChannelReq [isCollect=" + isCollect + ", channelId="
				+ channelId + ", ChannelShowId=" + channelShowId + ", Name="
				+ name + "]";
	}

	
}
