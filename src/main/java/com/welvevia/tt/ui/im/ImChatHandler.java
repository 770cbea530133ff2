/*
 * Handles the send-timeout signal that ImChatTickTimer posts as what 1: it resets pendingCount and
 * gives every message whose userParam equals lastUserParam refresh state 2, the state a failed
 * send reply also sets.
 */
package com.welvevia.tt.ui.im;

import android.os.Handler;
import android.os.Message;

// 消息发送超时Handler
	class ImChatHandler extends Handler {
		final ImChatActivity chatActivity;

		ImChatHandler(ImChatActivity activity) {
			chatActivity = activity;
		}

		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 1:
				chatActivity.pendingCount = 0;
				if (null != chatActivity.lastUserParam) {
					for (int i = 0; i < chatActivity.messages.size(); i++) {
						if (chatActivity.lastUserParam.equals(chatActivity.messages.get(i).getUserParam())) {
							chatActivity.messages.get(i).setRefresh(2);
							chatActivity.chatAdapter.notifyDataSetChanged();
						}
					}
				}
				break;
			default:
				break;
			}
		}
	}
