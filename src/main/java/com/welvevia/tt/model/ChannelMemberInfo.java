package com.welvevia.tt.model;

/**
 * One row of the channel member list, copied from ChannelMemberListRecv. name must be set before
 * sorting, since the comparator's last step calls compareTo on it.
 */
public class ChannelMemberInfo {

	public String name;
	public int flag;
	public int sex;
	public int showId;
	public int superFlag;
	public int userId;
	public int wealthLevel;
	public int wealthStar;
	public int vipState;
	public int vipLevel;
}
