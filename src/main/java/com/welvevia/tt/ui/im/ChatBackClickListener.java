/*
 * Routes a click on the bound view to the chat activity's onBackPressed, so tapping it acts like
 * the back key.
 */
package com.welvevia.tt.ui.im;

import android.view.View;

// 点击返回键
	class ChatBackClickListener implements View.OnClickListener {
		final ImChatActivity chatActivity;

		ChatBackClickListener(ImChatActivity activity) {
			chatActivity = activity;
		}

		public void onClick(View v) {
			chatActivity.onBackPressed();
		}
	}
