package com.welvevia.tt.model;

/**
 * Plain data holder. The string fields start empty rather than null.
 */
public class UserProfile {

	public int score = 0;
	public int rank = 0;
	public String nickname = "";
	public String avatar = "";
	public int level;
	public boolean online = false;
}
