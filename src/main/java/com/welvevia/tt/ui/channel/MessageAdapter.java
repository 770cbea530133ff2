/*
 * ListView adapter over the owner fragment's messages list. Count and items come straight from
 * that list, and the position serves as the item id. getView reuses rows through a ViewHolder
 * stored in each view's tag. The holder's text view is injected once per inflated row, and each
 * row shows its message's displayText.
 */
package com.welvevia.tt.ui.channel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welvevia.tt.R;

import org.liushui.mycommons.android.annotation.helper.InjectHelper;

class MessageAdapter extends BaseAdapter {
	final MessageListFragment owner;

	MessageAdapter(final MessageListFragment owner) {
		super();
		this.owner = owner;
	}

	public ChannelMessage getMessage(int pos) {
		return owner.messages.get(pos);
	}

	@Override
	public int getCount() {
		return owner.messages.size();
	}

	@Override
	public Object getItem(int pos) {
		return getMessage(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View convert, ViewGroup vg) {
		ViewHolder holder;
		// A new row is inflated and injected only when no recycled view is given; recycled rows
		// reuse the holder from their tag.
		if (convert == null) {
			convert = View.inflate(owner.context,
					R.layout.channel_message_item, null);
			holder = new ViewHolder(owner);
			InjectHelper.init(holder, convert);
			convert.setTag(holder);
		} else {
			holder = (ViewHolder) convert.getTag();
		}

		ChannelMessage message = getMessage(pos);
		// Shows the cached displayText. If buildSpannable has not run for this message, the value
		// is null and the row shows empty text.
		holder.text.setText(message.displayText);

		return convert;
	}
}
