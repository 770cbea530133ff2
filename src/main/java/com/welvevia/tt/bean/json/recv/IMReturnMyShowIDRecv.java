/*
 * Gson target pairing a logical user id with its display id, read from the dwUserId and
 * dwUserShowId keys; it defines no toString.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class IMReturnMyShowIDRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	@SerializedName("dwUserId")
	public int dwUserId;

	@SerializedName("dwUserShowId")
	public int dwUserShowId;
}
