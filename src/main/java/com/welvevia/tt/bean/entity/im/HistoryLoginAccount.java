package com.welvevia.tt.bean.entity.im;

/**
 * One saved login account, as kept in tb_loginaccount.
 */
public class HistoryLoginAccount {

	public int userID;

	public int userShowID;

	public String account;

	public String token;

	public boolean bOnline;

	public int faceType;

	public int FaceId;

	public String FaceName;

}
