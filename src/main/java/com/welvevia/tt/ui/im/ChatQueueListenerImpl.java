package com.welvevia.tt.ui.im;

import com.welvevia.tt.bean.entity.im.RecvFlockMsgQueueItem;
import com.welvevia.tt.bean.entity.im.RecvFriendMsgQueueItem;
import com.welvevia.tt.bean.json.recv.ImFriendChatMsgRecv;
import com.welvevia.tt.bean.json.recv.ImGroupChatRecv;

class ChatQueueListenerImpl implements MsgListener {
	final ImChatActivity chatActivity;

	ChatQueueListenerImpl(ImChatActivity activity) {
		chatActivity = activity;
	}

	/**
	 * Event 3 scans the friend queue, event 4 the flock queue. In the first item whose last
	 * message's userId or groupId equals uid, every unread message is appended, with the item's
	 * queue index (events are coalesced, and a sent message may have become the last one). Other
	 * events are ignored.
	 */
	public void onMessageEvent(int what) {
		switch (what) {
		case 3:
			for (int i = 0; i < MessageCenter.getInstance().getFriendMsgQueue().msgQueue.size(); i++) {
				RecvFriendMsgQueueItem item = MessageCenter.getInstance().getFriendMsgQueue().msgQueue.get(i);
				if (item.lastMsg.userId == chatActivity.uid) {
					for (int j = 0; j < item.allMsgs.size(); j++) {
						ImFriendChatMsgRecv msg = item.allMsgs.get(j);
						if (!msg.isReaded) {
							chatActivity.appendFriendMessage(i, msg);
						}
					}
					break;
				}
			}
			break;
		case 4:
			for (int i = 0; i < MessageCenter.getInstance().getFlockMsgQueue().msgQueue.size(); i++) {
				RecvFlockMsgQueueItem item = MessageCenter.getInstance().getFlockMsgQueue().msgQueue.get(i);
				if (item.lastMsg.groupId == chatActivity.uid) {
					for (int j = 0; j < item.allMsgs.size(); j++) {
						ImGroupChatRecv msg = item.allMsgs.get(j);
						if (!msg.isReaded) {
							chatActivity.appendGroupMessage(i, msg);
						}
					}
					break;
				}
			}
			break;
		}
	}
}
