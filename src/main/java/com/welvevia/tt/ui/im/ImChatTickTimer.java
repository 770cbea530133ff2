/*
 * Counts seconds while a send awaits its reply: each run reschedules itself 1000 ms later, and on
 * the 300th count it sends what 1 to the handler, resets the count and stops.
 */
package com.welvevia.tt.ui.im;

import android.os.Message;

// 消息发送超时timer
	class ImChatTickTimer implements Runnable {
		final ImChatActivity chatActivity;

		ImChatTickTimer(ImChatActivity activity) {
			chatActivity = activity;
		}

		public void run() {
			chatActivity.handler.postDelayed(this, 1000);
			chatActivity.pendingCount++;
			if (chatActivity.pendingCount >= 300) {
				Message msg = new Message();
				msg.what = 1;
				chatActivity.handler.sendMessage(msg);
				chatActivity.pendingCount = 0;
				chatActivity.handler.removeCallbacks(this);
			}
		}
	}
