package com.welvevia.tt.ui.im;

import com.welvevia.tt.bean.json.recv.ImFriendChatMsgRecv;
import com.welvevia.tt.bean.json.recv.ImGroupChatRecv;

class ChatQueueListenerImpl implements MsgListener {
	final ImChatActivity chatActivity;

	ChatQueueListenerImpl(ImChatActivity activity) {
		chatActivity = activity;
	}

	/**
	 * Event 3 scans the friend queue, event 4 the flock queue. Only the first unread last message
	 * whose userId or groupId equals uid is appended, with its queue index. Other events are
	 * ignored.
	 */
	public void onMessageEvent(int what) {
		switch (what) {
		case 3:
			for (int i = 0; i < MessageCenter.getInstance().getFriendMsgQueue().msgQueue.size(); i++) {
				ImFriendChatMsgRecv msg = MessageCenter.getInstance().getFriendMsgQueue().msgQueue.get(i).lastMsg;
				if (msg.userId == chatActivity.uid && !msg.isReaded) {
					chatActivity.appendFriendMessage(i, msg);
					break;
				}
			}
			break;
		case 4:
			for (int i = 0; i < MessageCenter.getInstance().getFlockMsgQueue().msgQueue.size(); i++) {
				ImGroupChatRecv msg = MessageCenter.getInstance().getFlockMsgQueue().msgQueue.get(i).lastMsg;
				if (msg.groupId == chatActivity.uid && !msg.isReaded) {
					chatActivity.appendGroupMessage(i, msg);
					break;
				}
			}
			break;
		}
	}
}
