package com.welvevia.tt.bean.entity.im;

import com.welvevia.tt.bean.json.recv.ImFriendChatMsgRecv;

import java.util.ArrayList;
import java.util.List;

/**
 * All messages of one friend chat (keyed by the partner's userId), oldest first. lastMsg is the
 * newest one added.
 */
public class RecvFriendMsgQueueItem {

	public ImFriendChatMsgRecv lastMsg;
	public List<ImFriendChatMsgRecv> allMsgs = new ArrayList<ImFriendChatMsgRecv>();

	public void addMessage(ImFriendChatMsgRecv msg) {
		allMsgs.add(msg);
		lastMsg = msg;
	}

	public int noReadedMsgCount() {
		int count = 0;
		for (ImFriendChatMsgRecv msg : allMsgs) {
			if (!msg.isReaded) {
				count++;
			}
		}
		return count;
	}

}
