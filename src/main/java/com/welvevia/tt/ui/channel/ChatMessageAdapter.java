/*
 * List adapter over the owning ChatMessageFragment's messages list, read live on each call, so the
 * adapter keeps no copy. Rows reuse a ChatViewHolder stored as the view tag, and InjectHelper
 * fills its TextView when a row is first inflated.
 */
package com.welvevia.tt.ui.channel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welvevia.tt.R;

import org.liushui.mycommons.android.annotation.helper.InjectHelper;

class ChatMessageAdapter extends BaseAdapter {
	final ChatMessageFragment owner;

	ChatMessageAdapter(ChatMessageFragment owner) {
		super();
		this.owner = owner;
	}

	public ChatMessage getMessage(int index) {
		return owner.messages.get(index);
	}

	@Override
	public int getCount() {
		return owner.messages.size();
	}

	@Override
	public Object getItem(int position) {
		return getMessage(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatViewHolder holder;
		if (convertView != null) {
			holder = (ChatViewHolder) convertView.getTag();
		} else {
			convertView = View.inflate(owner.context, R.layout.channel_chat_item, null);
			holder = new ChatViewHolder(owner);
			InjectHelper.init(holder, convertView);
			convertView.setTag(holder);
		}

		ChatMessage message = getMessage(position);
		// Shows the cached spannedText as it is. buildSpannedText is not called here, so it must
		// have run before the message is displayed.
		holder.messageView.setText(message.spannedText);
		return convertView;

	}
}
