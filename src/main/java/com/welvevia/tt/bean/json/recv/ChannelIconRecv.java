/*
 * Gson target for a reply that names a single file through the JSON FileName key, printed by
 * toString.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class ChannelIconRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;
	@SerializedName("FileName")
	public String fileName;

	@Override
	public String toString() {
		return "ChannelIconRecv [FileName=" + fileName + "]";
	}

}
