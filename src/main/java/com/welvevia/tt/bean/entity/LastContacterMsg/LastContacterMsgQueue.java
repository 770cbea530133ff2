/*
 * Keeps contacter entries ordered newest first. addMessage updates every entry whose last message
 * has the incoming contacter name, or appends a new entry if none matches, and then re-sorts.
 * swapMsgQueue fills another queue with references to these same item objects.
 */
package com.welvevia.tt.bean.entity.LastContacterMsg;

import com.welvevia.tt.bean.entity.LastContacterMsg.LastContacterObj.LastContacterItem;

import java.util.Collections;
import java.util.LinkedList;

public class LastContacterMsgQueue {

	public LinkedList<LastContacterMsgQueueItem> msgQueue = new LinkedList<LastContacterMsgQueueItem>();

	public void addMessage(LastContacterItem lc) {
		boolean hasContacter = false;
		for (LastContacterMsgQueueItem item : msgQueue) {
			if (lc.contacterName.equals(item.lastMsg.contacterName)) {
				hasContacter = true;
				item.addMessage(lc);
			}
		}
		if (!hasContacter) {
			LastContacterMsgQueueItem item = new LastContacterMsgQueueItem();
			item.addMessage(lc);
			msgQueue.add(item);
		}
		// Collections.sort is stable, so entries with equal timestamps keep their insertion order.
		Collections.sort(msgQueue, LastContacterMsgQueueItem.MSG_QUEUE_TIME_DESC);
	}

	public void clearMsgQueue() {
		msgQueue.clear();
	}

	public void swapMsgQueue(LastContacterMsgQueue queue) {
		queue.msgQueue.clear();
		queue.msgQueue.addAll(msgQueue);
	}

}
