/*
 * Per-row holder for chat items; InjectHelper fills messageView from the view with id text when
 * the row is inflated.
 */
package com.welvevia.tt.ui.channel;

import android.widget.TextView;

import com.welvevia.tt.R;

import org.liushui.mycommons.android.annotation.ViewInject;

class ChatViewHolder {
	final ChatMessageFragment owner;
	@ViewInject(id = R.id.text)
	TextView messageView;

	ChatViewHolder(ChatMessageFragment owner) {
		super();
		this.owner = owner;
	}

}
