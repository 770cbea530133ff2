/*
 * Channel search request carrying a BId flag, a numeric Id and a Name under the channel group's
 * search command, with the key names fixed by @SerializedName.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class SearchChannelReq extends BaseJsonReq {
	private static final long serialVersionUID = 1L;

	@SerializedName("BId")
	public  boolean bId;

	@SerializedName("Id")
	public  int id;

	@SerializedName("Name")
	public  String name;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL,
				JniCmdDefine.MajorCmdChannel.CMD_SEARCH_CHANNEL };
	}

}
