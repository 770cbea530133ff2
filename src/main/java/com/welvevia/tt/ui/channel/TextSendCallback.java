/*
 * Implementations send the given text and return whether a send happened.
 */
package com.welvevia.tt.ui.channel;

/**
 * 发文字消息回调
 */
public interface TextSendCallback {
	public boolean send(String message);
}
