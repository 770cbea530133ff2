/*
 * Holds the envelope shared by requests and replies: a major and a minor command code, a caller
 * parameter and the payload kept as a Gson tree under capitalized JSON keys.
 */
package com.welvevia.tt.bean.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseJson implements Serializable {

	private static final long serialVersionUID = 1L;
	@SerializedName("MajorCmd")
	public int majorCmd;
	@SerializedName("MinorCmd")
	public int minorCmd = DEF_MINOR_TYPE;
	/**
	 * The default minor code -1 sits below every minor code in JniCmdDefine, which all start at 0
	 * or 1.
	 */
	public static final int DEF_MINOR_TYPE = -1;
	@SerializedName("UserParam")
	public String userParam;
	@SerializedName("Data")
	JsonElement data;

	/**
	 * @return the data
	 */
	public JsonElement getData() {
		return data;
	}
	
	public String getDataText(){
		return (data == null)? null : data.toString();
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(IJson data) {
		Gson gson = new Gson();
		// Turns the bean into a generic JSON tree by serializing it to text and parsing that text
		// back.
		this.data = gson.fromJson(gson.toJson(data), JsonElement.class);
	}


}
