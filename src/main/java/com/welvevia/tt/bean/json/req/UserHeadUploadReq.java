package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;

public class UserHeadUploadReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	/**
	 * Only the path string is sent; no file contents are read here.
	 */
	@SerializedName("FilePath")
	public String filePath;

	@Override
	protected int[] getCmds() {
		return new int[] { 101, 11 };
	}
}
