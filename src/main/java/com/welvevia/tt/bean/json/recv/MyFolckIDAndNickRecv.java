/*
 * Gson model holding a group id and its name, read from the "GroupId" and "Name" keys.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class MyFolckIDAndNickRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	@SerializedName("GroupId")
	public int groupId;

	@SerializedName("Name")
	public String name;

	@Override
	public String toString() {
		return "MyFolckIDAndNickRecv[GroupId=" + groupId + ", Name=" + name
				+ "]";
	}

}
