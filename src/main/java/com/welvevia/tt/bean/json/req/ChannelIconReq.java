/*
 * Request for one channel's icon, sent under the channel major command and the channel-icon minor
 * command. It carries the icon file name and the channel ID under the JSON keys FileName and
 * ChannelId.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class ChannelIconReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	@SerializedName("FileName")
	public String fileName;			//头像文件名 头像更新时用于通知其他人 该值来自ChannelIconUpLoadRes.
	
	@SerializedName("ChannelId")
	public int channelId;			//关注的频道id

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL,
				JniCmdDefine.MajorCmdChannel.CMD_CHANNEL_ICON };
	}

	@Override
	public String toString() {
		return "ChannelIconReq [FileName=" + fileName + ", ChannelId="+ channelId + "]";
	}
	
}
