/*
 * Gson-mapped reply holding a coin count read from the Coins key, with a toString that prints it.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class TCoinsRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	public @SerializedName("Coins")
	int coins;

	@Override
	public String toString() {
		return "TCoinsRecv [Coins=" + coins + "]";
	}
}
