/*
 * Per-row holder for the message list. InjectHelper fills its text view from the text1 id in
 * MessageAdapter.getView.
 */
package com.welvevia.tt.ui.channel;

import android.widget.TextView;

import com.welvevia.tt.R;

import org.liushui.mycommons.android.annotation.ViewInject;

class ViewHolder {
	final MessageListFragment owner;

	ViewHolder(final MessageListFragment owner) {
		this.owner = owner;
	}

	@ViewInject(id = R.id.text1)
	TextView text;
}
