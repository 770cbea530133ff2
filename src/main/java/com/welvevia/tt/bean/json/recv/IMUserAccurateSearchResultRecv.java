/*
 * Gson target for an exact user search: the matched logical user id from dwUserId and a count from
 * the Size key, both printed by toString.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class IMUserAccurateSearchResultRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	@SerializedName("dwUserId")
	public int dwUserId; // 用户逻辑ID

	@SerializedName("Size")
	public int Size;

	@Override
	public String toString() {
		return "IMUserAccurateSearchResultRecv [dwUserId=" + dwUserId
				+ " ,Size= " + Size + "]";
	}
}
