package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;

public class ChannelListReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Left unset, groupId is sent as 0.
	 */
	@SerializedName("GroupId")
	public int groupId;
	
	@Override
	protected int[] getCmds() {
		return new int[] { 102, 0 };
	}

	@Override
	public String toString() {
		return "GetChannelListReqData [groupId=" + groupId + "]";
	}

	
	
	
}
