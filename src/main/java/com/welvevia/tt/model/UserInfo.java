package com.welvevia.tt.model;

/**
 * One row of tb_user_info. Strings start empty, so readers may call isEmpty() on a fresh instance.
 */
public class UserInfo {

	public int userId;
	public int face;
	public String displayName = "";
	public String faceFile = "";
}
