package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one boolean answer read from the "IsCollect" key, with a getter over it.
 */
public class IsCollectChannelRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	@SerializedName("IsCollect")
	public boolean isCollect;

	/**
	 * Returns the public field directly; both read the same value.
	 */
	public boolean isCollect() {
		return isCollect;
	}

	@Override
	public String toString() {
		return "IsCollectChannelRecv [IsCollect=" + isCollect + "]";
	}

}
