package com.welvevia.tt.ui.im;

import android.os.AsyncTask;

import com.welvevia.tt.db.DBInterface;

/**
 * Reloads chat history in the background. Each run passes historyPages * 10 to the database query, so
 * the first load and successive pulls pass 10, 20, 30.
 */
class LoadHistoryTask extends AsyncTask<Void, Integer, Boolean> {
		final ImChatActivity chatActivity;

		LoadHistoryTask(ImChatActivity activity) {
			chatActivity = activity;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			// The list is cleared first; reloadMessages refills it on the UI thread. Chat types
			// other than 1 and 2 only clear.
			chatActivity.messages.clear();
			if (1 == chatActivity.chatType) {
				// 删除内存中的联系人消息列表
				for (int i = 0; i < MessageCenter.getInstance()
						.getFriendMsgQueue().msgQueue.size(); i++) {
					// Only the first queue entry whose last message matches uid is cleared.
					if (MessageCenter.getInstance().getFriendMsgQueue().msgQueue
							.get(i).lastMsg.userId == chatActivity.uid) {
						MessageCenter.getInstance().getFriendMsgQueue().msgQueue
								.get(i).allMsgs.clear();
						break;
					}
				}
				// 从数据库中获取消息记录
				DBInterface.instance().getFriendChatMsg(
						(int) chatActivity.uid, (chatActivity.historyPages * 10));
			} else if (2 == chatActivity.chatType) {
				// 删除内存中的群消息列表
				for (int i = 0; i < MessageCenter.getInstance()
						.getFlockMsgQueue().msgQueue.size(); i++) {
					if (MessageCenter.getInstance().getFlockMsgQueue().msgQueue
							.get(i).lastMsg.groupId == chatActivity.uid) {
						MessageCenter.getInstance().getFlockMsgQueue().msgQueue
								.get(i).allMsgs.clear();
						break;
					}
				}
				// 从数据库中获取群消息记录
				DBInterface.instance().getFlockChatMsg(
						(int) chatActivity.uid, (chatActivity.historyPages * 10));
			}
			return true;
		}

		/**
		 * historyPages grows only after the reload, so the next pull passes a value 10 higher.
		 */
		@Override
		protected void onPostExecute(Boolean result) {
			chatActivity.reloadMessages();
			chatActivity.messageList.onRefreshComplete();
			chatActivity.historyPages++;
			super.onPostExecute(result);
		}
	}
