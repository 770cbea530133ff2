/*
 * Keeps the in-memory IM state for the logged-in account: recent contacts, friend messages and
 * flock messages, each written to the database as it arrives. init registers a router with
 * CmdManager for the friend and group chat commands. The router calls handleFriendMsg or
 * handleFlockMsg, which fill missing sender details from stored user info, store the message, add
 * a recent-contact row, show a notification and post an event to the MsgListeners. On login the
 * queues are cleared and the recent contacts are reloaded from the database.
 */
package com.welvevia.tt.ui.im;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;

import com.welvevia.tt.bean.dispatch.CmdManager;
import com.welvevia.tt.bean.entity.LastContacterMsg.LastContacterMsgQueue;
import com.welvevia.tt.bean.entity.LastContacterMsg.LastContacterObj.LastContacterItem;
import com.welvevia.tt.bean.entity.im.RecvFlockMsgQueue;
import com.welvevia.tt.bean.entity.im.RecvFriendMsgQueue;
import com.welvevia.tt.bean.json.JniCmdDefine;
import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.recv.ImFriendChatMsgRecv;
import com.welvevia.tt.bean.json.recv.ImGroupChatRecv;
import com.welvevia.tt.db.DBInterface;
import com.welvevia.tt.model.UserInfo;
import com.welvevia.tt.notify.MessageNotifier;
import com.welvevia.tt.notify.NotifyType;
import com.welvevia.tt.ui.activity.MainActivity;
import com.welvevia.tt.ui.app.MyApplication;
import com.welvevia.tt.utils.IAccount;
import com.welvevia.tt.utils.ILife;
import com.welvevia.tt.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class MessageCenter implements IAccount, ILife {
	NotificationManager notificationManager;
	PendingIntent pendingIntent;
	Handler mainHandler = new Handler();
	CmdManager cmdManager = CmdManager.getInstance();
	JsonDispatchCallback dispatcher = new JsonDispatchCallback(this);
	JavaToCpp jsonBridge = JavaToCpp.getInstance();
	int pendingCount = 0;
	private LastContacterMsgQueue lastContacterQueue = new LastContacterMsgQueue();
	private RecvFriendMsgQueue friendMsgQueue = new RecvFriendMsgQueue();
	private RecvFlockMsgQueue flockMsgQueue = new RecvFlockMsgQueue();
	/**
	 * Listeners are notified from the two tasks below, which run on the handler's thread.
	 */
	ArrayList<MsgListener> listeners = new ArrayList<MsgListener>();
	/**
	 * Created when the singleton is built, so it posts to the looper of the thread that first
	 * loads this class.
	 */
	Handler handler = new Handler();
	// command types: 3 = friend message, 4 = flock message
	int[] cmdTypes = { JniCmdDefine.MajorCmdIm.CMD_IM_FRIEND_CHAT_MSG,
			JniCmdDefine.MajorCmdIm.CMD_IM_GROUP_CHAT_MSG };
	int notifyId = 110;

	/**
	 * These tasks tell each listener about a new flock message (event 4) or friend message (event
	 * 3); the handlers post the tasks instead of calling the listeners directly.
	 */
	Runnable flockNotifyTask = new Runnable() {
		@Override
		public void run() {
			for (MsgListener listener : listeners) {
				listener.onMessageEvent(4);
			}
		}
	};
	Runnable friendNotifyTask = new Runnable() {
		@Override
		public void run() {
			for (MsgListener listener : listeners) {
				listener.onMessageEvent(3);
			}
		}
	};

	/**
	 * Created eagerly when the class loads; every caller shares this one object, and init must run
	 * before commands are routed to it.
	 */
	static MessageCenter INSTANCE = new MessageCenter();

	public static MessageCenter getInstance() {
		return INSTANCE;
	}

	/**
	 * A reply that cannot be parsed is dropped and no event is posted.
	 */
	void handleFriendMsg(RecvJson json) {
		ImFriendChatMsgRecv recv = JsonUtils.respJsonToJsonObj(json,
				ImFriendChatMsgRecv.class);
		if (recv != null) {
			// When the name is empty, or the message has neither a face id nor a face file, the
			// sender's stored UserInfo fills the gaps. The name is copied only if the stored one
			// is non-empty, and the face pair only if either stored part is set. FaceType becomes
			// 1 only when a face file results. Example: name "", face 0 and file "", with a stored
			// face 5 and an empty file, gives face 5 and an unchanged FaceType.
			if (recv.displayName.isEmpty()
					|| ((recv.faceFile.isEmpty() && recv.face == 0))) {
				UserInfo info = DBInterface.instance()
						.getUserInfoFromDB(recv.userId);
				if (!info.displayName.isEmpty()) {
					recv.displayName = info.displayName;
				}
				if (info.face != 0 || !info.faceFile.isEmpty()) {
					recv.faceFile = info.faceFile;
					recv.face = info.face;
					if(!recv.faceFile.isEmpty()){
						recv.FaceType = 1;
					}
				}
			}

			// The timestamp is multiplied by 1000 (42 becomes 42000) before anything stores it, so
			// the message, the contact row and the database all hold the scaled value.
			recv.timestamp *= 1000;
			this.addFriendMsg(recv, true);
			// For a friend, the row's id and fromUid are both the sender, and contacterName and
			// fromNick are both the display name; chat_type 1 is what ContacterListView checks to
			// open a friend chat.
			LastContacterItem item = new LastContacterItem();
			item.chat_type = 1;
			item.contacterName = recv.displayName;
			item.fromNick = recv.displayName;
			item.fromUid = recv.userId;
			item.id = recv.userId;
			item.message = recv.message;
			item.timeStamp = recv.timestamp;
			item.FaceType = recv.FaceType;
			item.face  = recv.face;
			item.facefile = recv.faceFile;
			this.addLatestContacter(item, true);
			MessageNotifier.getInstance().showNotification(NotifyType.Friend,
					null, item.fromNick, item.message);
			// Removing before posting collapses a burst of messages: if the task has not run yet,
			// it runs once for all of them.
			handler.removeCallbacks(friendNotifyTask);
			handler.post(friendNotifyTask);
		}
	}

	/**
	 * Follows the same path as handleFriendMsg for group messages, with the same fallback to
	 * stored user info for the sender.
	 */
	void handleFlockMsg(RecvJson json) {
		ImGroupChatRecv recv = JsonUtils.respJsonToJsonObj(json,
				ImGroupChatRecv.class);
		if (recv != null) {
			if (recv.displayName.isEmpty()
					|| ((recv.faceFile.isEmpty() && recv.face == 0))) {
				UserInfo info = DBInterface.instance()
						.getUserInfoFromDB(recv.userId);
				if (!info.displayName.isEmpty()) {
					recv.displayName = info.displayName;
				}
				if (info.face != 0 || !info.faceFile.isEmpty()) {
					recv.faceFile = info.faceFile;
					recv.face = info.face;
					if(!recv.faceFile.isEmpty()){
						recv.FaceType = 1;
					}
				}
			}
			recv.timestamp *= 1000;
			this.addFlockMsg(recv, true);
			// The row is keyed by the group: id and contacterName come from the group, while
			// fromNick and fromUid name the sender; chat_type 2 opens a flock chat.
			LastContacterItem item = new LastContacterItem();
			item.chat_type = 2;
			item.contacterName = recv.groupName;
			item.fromNick = recv.displayName;
			item.fromUid = recv.userId;
			item.id = recv.groupId;
			item.message = recv.message;
			item.timeStamp = recv.timestamp;
			this.addLatestContacter(item, true);
			// The notification title joins the sender's name with the group name in parentheses.
			MessageNotifier.getInstance().showNotification(NotifyType.Flock,
					null, item.fromNick + "(来自群：" + item.contacterName + ")",
					item.message);
			handler.removeCallbacks(flockNotifyTask);
			handler.post(flockNotifyTask);
		}
	}

	private void loadLatestContacters() {
		DBInterface.instance().LoadAllLatestContacters();
	}

	/**
	 * The item goes into memory first and is written to the database only when db is true; with
	 * false it stays in memory only. The two adders below follow the same pattern.
	 */
	public void addLatestContacter(LastContacterItem item, boolean db) {
		lastContacterQueue.addMessage(item);
		if (db)
			DBInterface.instance().addOneLatestContacter(item);
	}

	public void addFriendMsg(ImFriendChatMsgRecv msg, boolean db) {
		friendMsgQueue.addMessage(msg);
		if (db)
			DBInterface.instance().addOneBuddyMsg(msg);
	}

	public void addFlockMsg(ImGroupChatRecv msg, boolean db) {
		flockMsgQueue.addMessage(msg);
		if (db)
			DBInterface.instance().addOneFlockMsg(msg);
	}

	public void addListener(MsgListener listener) {
		listeners.add(listener);
	}

	/**
	 * Adds the unread counts of the friend and flock queues; recent contacts are not counted.
	 */
	public int getUnreadCount() {
		return friendMsgQueue.noReadedQueueMsgCount()
				+ flockMsgQueue.noReadedQueueMsgCount();
	}

	/**
	 * Matches by equals and removes every matching entry, so duplicates left by repeated
	 * registration all go at once.
	 */
	public void removeListener(MsgListener listener) {
		for (Iterator<MsgListener> iterator = listeners.iterator(); iterator
				.hasNext();) {
			MsgListener item = iterator.next();
			if (item.equals(listener)) {
				iterator.remove();
			}
		}
	}

	public LastContacterMsgQueue getLastContacterQueue() {
		return lastContacterQueue;
	}

	public RecvFriendMsgQueue getFriendMsgQueue() {
		return friendMsgQueue;
	}

	public RecvFlockMsgQueue getFlockMsgQueue() {
		return flockMsgQueue;
	}

	@Override
	public void init() {
		// Registers the router for both chat commands; until this runs, no message reaches the
		// handlers.
		cmdManager.register(dispatcher, cmdTypes);
		notificationManager = (NotificationManager) MyApplication
				.getInstance().getSystemService("notification");
		// 点击图标之后要转向的Activity
		Intent notifyIntent = new Intent(MyApplication.getAppContext(),
				MainActivity.class);
		notifyIntent.putExtra("isMsg", true);
		// The notification intent opens MainActivity with isMsg set to true.
		pendingIntent = PendingIntent.getActivity(
				MyApplication.getAppContext(), 0, notifyIntent, 0);
	}

	@Override
	public void unInit() {
		// Unregisters the same command list that was given to register.
		cmdManager.unregister(cmdTypes);
	}

	@Override
	public void onAccountLogin() {
		// Cleared before reloading so the rows loaded from the DB don't add to entries already in
		// memory; the previous account's messages and unread counts go too.
		lastContacterQueue.clearMsgQueue();
		friendMsgQueue.msgQueue.clear();
		flockMsgQueue.msgQueue.clear();
		this.loadLatestContacters();
	}

	@Override
	public void onAccountLogout() {

	}
}
