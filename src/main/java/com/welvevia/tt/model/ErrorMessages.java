/*
 * Holds a code, uid and account, and on construction fills a table mapping codes 1 to 7 to fixed
 * message texts.
 */
package com.welvevia.tt.model;

import android.util.SparseArray;

public class ErrorMessages {
	public int code;
	public String uid;
	public String account;

	SparseArray<String> messages = new SparseArray<String>();

	public ErrorMessages() {
		messages.put(1, "操作失败");
		messages.put(2, "账号已经存在");
		messages.put(3, "帐号格式错误");
		messages.put(4, "用户名或密码错误");
		messages.put(5, "密码错误");
		messages.put(6, "密码不少于6位");
		messages.put(7, "数据库错误");
	}
}
