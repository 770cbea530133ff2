/*
 * Fragment that lists private chat messages in a ListView, backed by a local list that
 * ChannelManager.copyPrivateMessages fills. The list and adapter are created only in initView, so
 * refreshMessages and clearMessages check viewReady first. Each refresh, including the one on
 * resume, notifies the adapter and jumps to the last row. Touching the list dismisses the
 * activity's sub panel.
 */
package com.welvevia.tt.ui.channel;

import android.os.Bundle;
import android.widget.ListView;

import com.welvevia.tt.R;
import com.welvevia.tt.ui.fragment.BaseFragment;

import java.util.LinkedList;

public class ChatMessageFragment extends BaseFragment {
	ChatMessageAdapter adapter;
	ListView listView;
	LinkedList<ChatMessage> messages;

	@Override
	protected int getLayoutId() {
		return R.layout.channel_chat_message_fragment;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		messages = new LinkedList<ChatMessage>();
		listView = (ListView) rootView.findViewById(R.id.list);
		listView.setOnTouchListener(new ChatTouchListener(this));

		adapter = new ChatMessageAdapter(this);
		listView.setAdapter(adapter);
		viewReady = true;
	}

	public void onKeyboardChanged(boolean value) {
		if (listView != null) {
			if (value) {
				listView.setBackgroundColor(0xccEAEAEA);
			} else {
				listView.setBackgroundColor(0xffffff);
			}
		}
	}

	public void refreshMessages() {
		if (viewReady) {
			ChannelManager.getInstance().copyPrivateMessages(messages);
			adapter.notifyDataSetChanged();
			listView.setSelection(messages.size() - 1);
		}
	}

	public void clearMessages() {
		if (viewReady) {
			messages.clear();
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshMessages();
	}
}
