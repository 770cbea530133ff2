package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;

public class MaincharStateChangeReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	

	/**
	 * Unset, bOnline is false, which reports the user as offline.
	 */
	@SerializedName("BOnline")
	public boolean bOnline;		//是否在线

	@Override
	protected int[] getCmds() {
		return new int[] { 101, 13 };
	}
	
	@Override
	public String toString() {
		return "MaincharStateChangeReq [BOnline=" + bOnline + "]";
	}

	
}
