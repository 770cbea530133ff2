/*
 * Login request under the login major command and the login minor command. It carries a login type
 * code, an account, a password, a force-login flag and an online flag. None of its fields have a
 * SerializedName, so their JSON keys follow the field names.
 */
package com.welvevia.tt.bean.json.req;

import com.welvevia.tt.bean.json.JniCmdDefine;

public class LoginReq extends BaseJsonReq {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Codes for nLoginType, from 0 to 4. nLoginType is a plain int, so when unset it holds 0,
	 * which equals LOGIN_TYPE_PASS.
	 */
	public static final int LOGIN_TYPE_PASS = 0;       		//正常的密码
	public static final int LOGIN_TYPE_ID = 1;       		//只需要ID
	public static final int LOGIN_TYPE_TOKEN_PASS = 2;	    //使用Token+密码
	public static final int LOGIN_TYPE_TOKEN_ID = 3;		//使用Token+ID
	public static final int LOGIN_TYPE_GUEST = 4;			//游客登录

	/**
	 *   输入信息分类 LOGIN_TYPE_PASS 0:   用用户名用户密码登录m 即找密码 LOGIN_TYPE_ID 1:用用户名ID
	 *   登录 即找密码登录   LOGIN_TYPE_TOKEN_PASS 2:用Token+用户密码登录  LOGIN_TYPE_TOKEN_ID 3：用Token+用户ID登录
	 **/
	public int nLoginType;
	/**
	 * Holds the account name or ID text, depending on nLoginType.
	 */
	public String szAccount;
	public String szPassWord;
	public int forceLogin;		//强制登录	0:     表示强制登录  1:     表示需要确认才能登录。
	public boolean bOnline;

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_LOGIN,
				JniCmdDefine.MajorCmdLogin.CMD_LOGIN };
	}
	
	@Override
	public String toString() {
		// The password prints as *** when set and as null when unset, so the real password is
		// never written by toString.
		return "LoginReqData [nLoginType=" + nLoginType + ", szAccount="
				+ szAccount + ", szPassWord=" + (szPassWord == null ? null : "***") + ", forceLogin="
				+ forceLogin + ", bOnline=" + bOnline + "]";
	}

	

}
