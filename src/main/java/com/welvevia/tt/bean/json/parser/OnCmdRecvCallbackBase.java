/*
 * Receives a raw reply JSON string; RootCmdRouter and OnCmdRecvCallback implement it.
 */
package com.welvevia.tt.bean.json.parser;

/** 接口返回监听 */
public interface OnCmdRecvCallbackBase {
	public void callback(String recvJson);
}
