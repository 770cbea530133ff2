/*
 * Gson-mapped notice that sending a gift failed, carrying the server's error text from the Error
 * key.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class SendGiftFailedRecv extends BaseJsonRecv{
	private static final long serialVersionUID = 1L;

	public @SerializedName("Error")
	String error;

	@Override
	public String toString() {
		return "SendGiftFailedRecv [Error=" + error + "]";
	}
	
	
}
