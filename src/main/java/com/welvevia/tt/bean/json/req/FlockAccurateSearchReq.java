/*
 * Looks up a group by exact ID under the IM major command and the accurate-search-group minor
 * command.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class FlockAccurateSearchReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The field name is capitalized, yet the JSON key is still set explicitly as FlockId.
	 */
	@SerializedName("FlockId")
	public int FlockId;			//群ID

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_IM,
				JniCmdDefine.MajorCmdIm.CMD_IM_ACCURATESearchFlock };
	}

	@Override
	public String toString() {
		return "AccurateSearchFlockReq [FlockId=" + FlockId + "]";
	}
	
	
}
