/*
 * Handles the server's reply to a sent chat message, matched to its list entry by userParam. On
 * success, the first match gets refresh state 1 and becomes a latest-contact entry. For chatType 1
 * or 2, it also becomes a read, self-sent friend or flock message added to MessageCenter, and the
 * list is refreshed and scrolled to the last row. On failure, every match gets state 2. Both paths
 * remove refreshRunnable from the handler and reset pendingCount, which ends the timeout count.
 */
package com.welvevia.tt.ui.im;

import com.welvevia.tt.bean.entity.LastContacterMsg.LastContacterObj.LastContacterItem;
import com.welvevia.tt.bean.entity.im.ChatMsgInfo;
import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.ImFriendChatMsgRecv;
import com.welvevia.tt.bean.json.recv.ImGroupChatRecv;
import com.welvevia.tt.ui.manager.ImUserManager;

// 消息发送回调
	class ImChatSendCallback extends OnCmdRecvCallback {
		final ImChatActivity chatActivity;

		ImChatSendCallback(ImChatActivity activity) {
			chatActivity = activity;
		}

		public void onRecvJson(RecvJson json) {
			if (json.isSuccess()) {
				for (int i = 0; i < chatActivity.messages.size(); i++) {
					ChatMsgInfo chatMsg = chatActivity.messages.get(i);
					// Entries may be null and are skipped; the userParam string ties this reply to
					// its pending send.
					if (null != chatMsg && json.userParam.equals(chatMsg.getUserParam())) {
						LastContacterItem contact = new LastContacterItem();
						contact.id = chatMsg.getUid();
						contact.contacterName = chatMsg.getName();
						contact.fromUid = ImUserManager.getInstance().getUserId();
						contact.fromNick = ImUserManager.getInstance().getMainChar().nickName;
						contact.message = chatMsg.getMessage();
						contact.timeStamp = chatMsg.getDateTime();
						contact.face = chatMsg.getFace();
						contact.facefile = chatMsg.getFaceFile();
						contact.FaceType = chatMsg.getFaceType();
						// For chatType 5 or 6, the contact takes the activity's extraName and
						// chatId as the group, and the message's uid and name as sender and
						// recipient.
						if ((5 == chatActivity.chatType)
								|| (6 == chatActivity.chatType)) {
							contact.contacterName = chatActivity.extraName;
							contact.fromUid = chatMsg.getUid();
							contact.groupID = chatActivity.chatId;
							contact.toNickName = chatMsg.getName();
						}
						chatMsg.setRefresh(1);

						// Types 5 and 6 add no queue message and leave the contact's chat_type
						// unassigned here.
						switch (chatActivity.chatType) {
						case 1:
							contact.chat_type = chatActivity.chatType;
							ImFriendChatMsgRecv msg = new ImFriendChatMsgRecv();
							msg.isMySend = true;
							msg.isReaded = true;
							msg.isStranger = false;
							msg.userId = (int) chatMsg.getUid();
							msg.displayName = chatMsg.getName();
							msg.message = chatMsg.getMessage();
							msg.timestamp = chatMsg.getDateTime();
							msg.face = chatMsg.getFace();
							msg.faceFile = chatMsg.getFaceFile();
							msg.FaceType = chatMsg.getFaceType();
							MessageCenter.getInstance().addFriendMsg(msg, true);
							break;
						case 2:
							contact.chat_type = chatActivity.chatType;
							ImGroupChatRecv flockMsg = new ImGroupChatRecv();
							flockMsg.isMySend = true;
							flockMsg.isReaded = true;
							// In a flock chat, the message uid is the group id, while the sender
							// fields come from the logged-in user.
							flockMsg.groupId = (int) chatMsg.getUid();
							flockMsg.groupName = chatMsg.getName();
							flockMsg.userId = ImUserManager.getInstance().getUserId();
							flockMsg.displayName = ImUserManager.getInstance().getMainChar().nickName;
							flockMsg.message = chatMsg.getMessage();
							flockMsg.timestamp = chatMsg.getDateTime();
							flockMsg.face = chatMsg.getFace();
							flockMsg.faceFile = chatMsg.getFaceFile();
							flockMsg.FaceType = chatMsg.getFaceType();
							MessageCenter.getInstance().addFlockMsg(flockMsg, true);
							break;
						default:
							break;
						}

						MessageCenter.getInstance().addLatestContacter(contact, true);
						chatActivity.chatAdapter.notifyDataSetChanged();
						chatActivity.messageList
								.getRefreshableView().setSelection(chatActivity.messages.size() - 1);
						chatActivity.handler.removeCallbacks(chatActivity.refreshRunnable);
						chatActivity.pendingCount = 0;
						// Stops at the first match, while the failure branch below keeps scanning
						// and marks every match.
						break;
					}
				}
			} else {
				for (int i = 0; i < chatActivity.messages.size(); i++) {
					ChatMsgInfo chatMsg = chatActivity.messages.get(i);
					if (null != chatMsg && json.userParam.equals(chatMsg.getUserParam())) {
						chatMsg.setRefresh(2);
						chatActivity.chatAdapter.notifyDataSetChanged();
						chatActivity.handler.removeCallbacks(chatActivity.refreshRunnable);
						chatActivity.pendingCount = 0;
					}
				}
			}
		}
	}
