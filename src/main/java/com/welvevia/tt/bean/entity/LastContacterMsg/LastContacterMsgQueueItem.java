/*
 * Wraps the latest message for one contacter together with its receive time, and supplies the
 * comparator that orders queue items newest first.
 */
package com.welvevia.tt.bean.entity.LastContacterMsg;

import com.welvevia.tt.bean.entity.LastContacterMsg.LastContacterObj.LastContacterItem;

import java.util.Comparator;

public class LastContacterMsgQueueItem {

	public static final Comparator<LastContacterMsgQueueItem> MSG_QUEUE_TIME_DESC = new Comparator<LastContacterMsgQueueItem>() {

		@Override
		public int compare(LastContacterMsgQueueItem object1, LastContacterMsgQueueItem object2) {
			// The arguments are reversed to sort in descending order: items with times 100 and 200
			// compare as 1, so the 200 item sorts first.
			return Long.compare(object2.recvTime, object1.recvTime);
		}
	};
	
	public long recvTime;
	public LastContacterItem lastMsg;

	public LastContacterMsgQueueItem() {
		this(null);
	}

	public LastContacterMsgQueueItem(LastContacterItem lc) {
		addMessage(lc);
	}

	public void addMessage(LastContacterItem lc) {
		// A null message leaves lastMsg and recvTime unchanged, which means recvTime stays 0 on an
		// item created empty.
		if (lc != null) {
			lastMsg = lc;
			recvTime = lc.timeStamp;
		}
	}

}
