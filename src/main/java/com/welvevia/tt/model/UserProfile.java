/*
 * Public-field holder; strings start empty, ids at zero, and online false.
 */
package com.welvevia.tt.model;

public class UserProfile {

	public int channelId = 0;
	public int showId = 0;
	public String micPicName = "";
	public String nickName = "";
	public int singerId;
	public boolean online = false;
}
