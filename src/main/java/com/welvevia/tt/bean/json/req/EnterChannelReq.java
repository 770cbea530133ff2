/*
 * Request to enter a channel, sent under the channel major command and the enter-channel minor
 * command. It carries the channel ID, a password-provided flag, the password and a force-enter
 * flag under the keys ChannelId, NeedPw, Pw and ForceEnter.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class EnterChannelReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	

	@SerializedName("ChannelId")
	public int channelId;			//要进入的频道ID

	@SerializedName("NeedPw")
	public boolean needPw;			//是否提供了密码 在私密频道必须提供

	@SerializedName("Pw")
	public String pw;				//密码

	@SerializedName("ForceEnter")
	public boolean forceEnter;		//频道已进入能否强制进入
	
	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL,
				JniCmdDefine.MajorCmdChannel.CMD_CHANNEL_ENTERCHANNEL };
	}

	@Override
	public String toString() {
		return "EnterChannelReq [channelId=" + channelId + ", NeedPw=" + needPw
				+ ", Pw=" + pw + ", ForceEnter=" + forceEnter + "]";
	}

}
