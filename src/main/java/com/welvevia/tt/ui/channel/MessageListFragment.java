/*
 * Shows the channel's public messages. refresh copies them from ChannelManager into the local
 * messages list, redraws and scrolls to the last entry. clearMessages empties only the local copy.
 * Both do nothing until initView has set viewReady.
 */
package com.welvevia.tt.ui.channel;

import android.os.Bundle;
import android.widget.ListView;

import com.welvevia.tt.R;
import com.welvevia.tt.ui.fragment.BaseFragment;

import java.util.LinkedList;

public class MessageListFragment extends BaseFragment {
	ListView messageList;
	MessageAdapter adapter;
	LinkedList<ChannelMessage> messages;

	@Override
	protected int getLayoutId() {
		return R.layout.message_list_layout;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		messages = new LinkedList<ChannelMessage>();
		
		messageList = (ListView)rootView.findViewById(R.id.message_list_view);
		messageList.setOnTouchListener(new ChannelTouchListener(this));
		
		adapter = new MessageAdapter(this);
		messageList.setAdapter(adapter);
		
		this.viewReady = true;
	}
	
	public void onKeyboardChanged(boolean highlight) {
		if(this.messageList != null) {
			if(highlight) {
				// 0xcc alpha gives a mostly opaque light grey while the keyboard is up; the
				// alternative is fully transparent.
				this.messageList.setBackgroundColor(0xcceaeaea);
			}
			else {
				this.messageList.setBackgroundColor(0x00ffffff);
			}
		}
	}
	
	public void refresh() {
		if(viewReady) {
			ChannelManager.getInstance().copyPublicMessages(messages);
			adapter.notifyDataSetChanged();
			// Selecting the last index keeps the newest message in view after each refresh.
			messageList.setSelection(messages.size() - 1);
		}
	}
	
	public void clearMessages() {
		if(viewReady) {
	        messages.clear();
	        adapter.notifyDataSetChanged();
	    }
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Refreshing on resume picks up messages that arrived while the fragment was not shown.
		this.refresh();
	}

}
