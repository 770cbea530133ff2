/*
 * Gson-mapped result of opening or renewing VIP: byRet carries the outcome, checked against the
 * RET_ constants, alongside the pay model, time, open type and charge way fields.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class VipOpenOrRenewRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	/**
	 * Codes for byRet; they are not listed in numeric order, and RET_BUSY is 3 though it sits
	 * after 5.
	 */
	public static final int RET_SUCCESS = 0; 						// 执行成功
	public static final int RET_BALANCE_NOTENOUGH = 1; 				// 账户余额不足
	public static final int RET_USER_NOT_EXIST = 2; 				// 用户不存在
	public static final int RET_STOP = 4; 							// 已停冲
	public static final int RET_FAILED = 5; 						// 执行失败
	public static final int RET_BUSY = 3; 							// 指定用户正在被其它进程操作，稍后再试
	public static final int RET_COIN_NOTENOUGH = 6; 				// 虚拟币不足
	public static final int RET_VIP_UPGRADE_MONTH	= 7; 			// 上月VIP升级金币不足
	public static final int RET_VIP_UPGRADE_YEAR	= 8; 			// 上年VIP升级金币不足
	public static final int RET_VIP_USER_SERVER_CRASH = 9; 			// VIP用户服务器崩溃
	public static final int RET_PLATFORM_SERVER_CRASH = 10; 		// 平台服务器崩溃
	public static final int RET_ACCOUNTTYPE_ERROR = 11; 			// 其它类型账户
	
	public @SerializedName("payModel") int payModel;
	public @SerializedName("dwDredgeTime") int dwDredgeTime;
	public @SerializedName("byRet") int byRet; // 返回结果
	public @SerializedName("openType") int openType; // 设备操作号
	/**
	 * Only 0 and 1 are described; Gson stores any other value unchanged.
	 */
	public @SerializedName("rechargeway") int rechargeway; // 0 消虚拟币 ， 1 消点卡币

	@Override
	public String toString() {
		return "VipOpenRenewReq [payModel=" + payModel + " ,dwDredgeTime= " + dwDredgeTime + 
				" ,byRet= " + byRet + " ,openType= " + openType +
				" ,rechargeway= " + rechargeway + "]";
	}
}
