package com.welvevia.tt.bean.entity.im;

import com.welvevia.tt.bean.json.recv.ImGroupChatRecv;

import java.util.ArrayList;
import java.util.List;

/**
 * All messages of one flock chat (keyed by groupId), oldest first. lastMsg is the
 * newest one added.
 */
public class RecvFlockMsgQueueItem {

	public ImGroupChatRecv lastMsg;
	public List<ImGroupChatRecv> allMsgs = new ArrayList<ImGroupChatRecv>();

	public void addMessage(ImGroupChatRecv msg) {
		allMsgs.add(msg);
		lastMsg = msg;
	}

	public int noReadedMsgCount() {
		int count = 0;
		for (ImGroupChatRecv msg : allMsgs) {
			if (!msg.isReaded) {
				count++;
			}
		}
		return count;
	}

}
