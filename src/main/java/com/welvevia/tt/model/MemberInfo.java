package com.welvevia.tt.model;

/**
 * state and memberRank start at -1. The string fields start empty, not null.
 */
public class MemberInfo {

	public int memberLevel = 0;
	public String memberName = "";
	public int state = -1;
	public int memberRank = -1;
	public String signature = "";
	public int role;
}
