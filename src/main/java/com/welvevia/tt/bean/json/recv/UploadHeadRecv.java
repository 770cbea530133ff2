/*
 * Gson-mapped reply to a head image upload, carrying the server-side file path from the FilePath
 * key.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class UploadHeadRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	public @SerializedName("FilePath")
	String filePath;

	@Override
	public String toString() {
		return "UploadHeadRecv [FilePath=" + filePath + "]";
	}

	
}
