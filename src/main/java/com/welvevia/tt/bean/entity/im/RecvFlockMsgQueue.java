/*
 * Groups received flock messages by groupId. The first message for a group creates its item, and
 * later ones are appended to it; unread totals are summed from the items on demand.
 */
package com.welvevia.tt.bean.entity.im;

import com.welvevia.tt.bean.json.recv.ImGroupChatRecv;

import java.util.LinkedList;

/**
 * Flock messages in memory, one item per groupId.
 */
public class RecvFlockMsgQueue {

	/**
	 * Items keep the order in which each group's first message arrived, not the order of recent
	 * activity.
	 */
	public LinkedList<RecvFlockMsgQueueItem> msgQueue = new LinkedList<RecvFlockMsgQueueItem>();

	public void addMessage(ImGroupChatRecv msg) {
		RecvFlockMsgQueueItem item = findItem(msg.groupId);
		if (item == null) {
			item = new RecvFlockMsgQueueItem();
			msgQueue.add(item);
		}
		item.addMessage(msg);
	}

	RecvFlockMsgQueueItem findItem(long groupId) {
		for (RecvFlockMsgQueueItem item : msgQueue) {
			// Items are found by a linear scan on lastMsg.groupId, which addMessage always sets. A
			// group with no messages therefore has no item.
			if (item.lastMsg != null && item.lastMsg.groupId == groupId) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Unread messages of all flocks.
	 */
	public int noReadedQueueMsgCount() {
		int count = 0;
		for (RecvFlockMsgQueueItem item : msgQueue) {
			count += item.noReadedMsgCount();
		}
		return count;
	}

	/**
	 * Unread messages of the flock with this groupId.
	 */
	public int noReadedItemMsgCount(long groupId) {
		RecvFlockMsgQueueItem item = findItem(groupId);
		// An unknown groupId counts as 0 unread rather than failing.
		return item == null ? 0 : item.noReadedMsgCount();
	}

}
