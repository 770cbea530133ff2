package com.welvevia.tt.bean.entity.im;

import com.welvevia.tt.bean.json.recv.ImFriendChatMsgRecv;

import java.util.LinkedList;

/**
 * Friend messages in memory, one item per chat partner userId.
 */
public class RecvFriendMsgQueue {

	public LinkedList<RecvFriendMsgQueueItem> msgQueue = new LinkedList<RecvFriendMsgQueueItem>();

	public void addMessage(ImFriendChatMsgRecv msg) {
		RecvFriendMsgQueueItem item = findItem(msg.userId);
		if (item == null) {
			item = new RecvFriendMsgQueueItem();
			msgQueue.add(item);
		}
		item.addMessage(msg);
	}

	RecvFriendMsgQueueItem findItem(long userId) {
		for (RecvFriendMsgQueueItem item : msgQueue) {
			if (item.lastMsg != null && item.lastMsg.userId == userId) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Unread messages of all friends.
	 */
	public int noReadedQueueMsgCount() {
		int count = 0;
		for (RecvFriendMsgQueueItem item : msgQueue) {
			count += item.noReadedMsgCount();
		}
		return count;
	}

	/**
	 * Unread messages of the friend with this userId.
	 */
	public int noReadedItemMsgCount(long userId) {
		RecvFriendMsgQueueItem item = findItem(userId);
		return item == null ? 0 : item.noReadedMsgCount();
	}

}
