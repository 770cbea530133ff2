/*
 * Gson-mapped login reply holding the server's return code, with a table that turns that code into
 * a Chinese message for display.
 */
package com.welvevia.tt.bean.json.recv;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

public class ReturnLoginResultRespObj extends BaseJsonRecv{

	private static final long serialVersionUID = 1L;

	public @SerializedName("ServerRetCode")
	int serverRetCode;
	
	/**
	 * Gson calls the no-argument constructor, so this table is filled before ServerRetCode is set.
	 */
	SparseArray<String> errors = new SparseArray<String>();
	
	public ReturnLoginResultRespObj(){
		errors.put(0, "未知错误");
		errors.put(1, "服务器未连接");
		errors.put(4, "密码错误");
		errors.put(6, "账号正在使用");
		errors.put(7, "网关服务器未开");
		errors.put(13, "用户档案不存在");
		errors.put(21, "token错误");
		errors.put(22, "版本号错误");
		errors.put(23, "网关服务器异常");
		errors.put(24, "未知错误");
		errors.put(25, "令牌验证服务器超载");
		errors.put(26, "登录超出了服务器单位时间允许的上限");
		errors.put(30, "密保不正确");
	}
	
	public String getErrorStr(){
		String error = errors.get(serverRetCode);
		// A code missing from the table, such as 5, gives null here, so the code-0 message is
		// returned instead.
		return TextUtils.isEmpty(error) ? errors.get(0):error;
	}
	
	@Override
	public String toString() {
		return "ReturnLoginResultRespObj [ServerRetCode=" + serverRetCode + "]";
	}
}
