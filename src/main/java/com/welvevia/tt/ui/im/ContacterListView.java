/*
 * Shows the recent-contacts list and opens a chat, or the system message list, when a row is
 * tapped. One adapter feeds the ListView. Three listeners, registered with MessageCenter,
 * SystemMsgManager and ImUserManager, redraw the list through that adapter when messages, friends
 * or user data change, and the message and friend listeners also ask the host activity to refresh.
 * Listeners are registered in initView and again in refresh, and unregisterListeners removes them.
 */
package com.welvevia.tt.ui.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.entity.LastContacterMsg.LastContacterObj.LastContacterItem;
import com.welvevia.tt.ui.HostActivity;
import com.welvevia.tt.ui.manager.ChangeListener;
import com.welvevia.tt.ui.manager.ImUserManager;

public class ContacterListView {
	View rootView;
	Context context;
	ListView listView;
	Activity activity;
	/**
	 * The adapter and listeners are built once with this view as owner, so unregisterListeners
	 * removes the same objects that were added.
	 */
	ChatListAdapter adapter = new ChatListAdapter(this);
	FriendChangeListener chatStateListener = new ContacterRefreshListener(this);
	MsgListener msgListener = new ContacterMsgListener(this);
	ChangeListener uiListener = new ContacterUiListener(this);

	public ContacterListView(View root, Activity act) {
		rootView = root;
		context = rootView.getContext();
		activity = act;
		// 初始化变量
		initView();
	}

	/**
	 * The activity passed in must be a HostActivity, or this cast throws; a message with what =
	 * 102 is sent through its sendMessage.
	 */
	void refreshActivity() {
		HostActivity activity = (HostActivity) this.activity;
		Message msg = new Message();
		msg.what = 102;
		activity.sendMessage(msg);
	}

	/**
	 * With system messages pending, row 0 is their entry and every chat row sits one place lower
	 * in the recent-contacts queue: row 3 maps to queue index 2. Without system messages, row 3
	 * maps to index 3.
	 */
	void openChatAt(int position) {
		boolean hasSysMsg = SystemMsgManager.getInstance().msgQueue.msgQueue.size() > 0;
		if (position == 0 && hasSysMsg) {
			Intent intent = new Intent(activity, SystemMsgListActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
		} else if (MessageCenter.getInstance().getLastContacterQueue().msgQueue
				.size() > 0) {
			// the system message entry occupies the first row when present
			int queuePos = hasSysMsg ? position - 1 : position;
			int chatType = MessageCenter.getInstance()
					.getLastContacterQueue().msgQueue.get(queuePos).lastMsg.chat_type;
			LastContacterItem lc = MessageCenter.getInstance()
					.getLastContacterQueue().msgQueue.get(queuePos).lastMsg;
			// MessageCenter sets chat type 1 for friend rows and 2 for flock rows. Both open
			// ImChatActivity with the same extras except chatType, and any other type opens
			// nothing.
			if (chatType == 1) {
				Intent intent = new Intent(activity, ImChatActivity.class);
				Bundle bundle = new Bundle();
				bundle.putLong("uid", lc.id);
				bundle.putString("name", lc.contacterName);
				bundle.putString("faceName", lc.facefile);
				bundle.putInt("faceId", lc.face); 
				bundle.putInt("chatType", 1);
				intent.putExtras(bundle);
				// The chat is started for a result with request code 111, then the slide-in
				// transition is applied to that start.
				activity.startActivityForResult(intent, 111);
				activity.overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			} else if (chatType == 2) {
				Intent intent = new Intent(activity, ImChatActivity.class);
				Bundle bundle = new Bundle();
				bundle.putLong("uid", lc.id);
				bundle.putString("name", lc.contacterName);
				bundle.putString("faceName", lc.facefile);
				bundle.putInt("faceId", lc.face); 
				bundle.putInt("chatType", 2);
				intent.putExtras(bundle);
				activity.startActivityForResult(intent, 111);
				activity.overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			}
		}
	}

	void initView() {
		listView = (ListView) rootView.findViewById(R.id.contacter_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ContacterItemClickListener(this));
		// Registering here also triggers the first redraw of the list.
		registerListeners();
	}

	/**
	 * Registers all three listeners again and redraws the list, for use after unregisterListeners.
	 */
	public void refresh() {
		registerListeners();
	}

	/**
	 * Detaches from all three sources; the SystemMsgManager friend listener is cleared by setting
	 * it to null.
	 */
	public void unregisterListeners() {
		MessageCenter.getInstance().removeListener(msgListener);
		SystemMsgManager.getInstance().setFriendListener(null);
		ImUserManager.getInstance().removeChangeListener(uiListener);
	}

	/**
	 * MessageCenter adds to its list without a duplicate check, so each call here must be balanced
	 * by unregisterListeners before the next one.
	 */
	void registerListeners() {
		MessageCenter.getInstance().addListener(msgListener);
		SystemMsgManager.getInstance().setFriendListener(chatStateListener);
		ImUserManager.getInstance().addChangeListener(uiListener);
		adapter.notifyDataSetChanged();
	}
}
