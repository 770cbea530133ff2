package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;

public class ModifyChannelCommentReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	/**
	 * The JSON keys come from these annotations, so renaming a Java field leaves the sent format
	 * unchanged.
	 */
	@SerializedName("Comment")
	public String comment;

	@SerializedName("Size")
	public int size;
	
	@Override
	protected int[] getCmds() {
		return new int[] { 103, 35 };
	}

	@Override
	public String toString() {
		return "ModifyChannelCommentReq [Comment=" + comment + ",Size=" + size
				+ "]";
	}

}
