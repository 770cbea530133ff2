/*
 * Shows the owning panel's targets by reading its list directly. After that list changes,
 * notifyDataSetChanged must be called for the rows to update.
 */
package com.welvevia.tt.ui.channel;

import android.view.View;
import android.view.ViewGroup;

import com.welvevia.tt.R;
import com.welvevia.tt.ui.adapter.BaseListAdapter;

import org.liushui.mycommons.android.annotation.helper.InjectHelper;

class TargetListAdapter extends BaseListAdapter {

	final ChannelChatPanel owner;

	TargetListAdapter(ChannelChatPanel owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		// Reports zero rows while the list is null.
		return owner.targets != null ? owner.targets.size() : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TargetItemHolder holder;
		// A new row is inflated and injected once, with its holder kept as the view tag; recycled
		// rows reuse that holder.
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.listitem_target, null);
			holder = new TargetItemHolder();
			InjectHelper.init(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (TargetItemHolder) convertView.getTag();
		}
		ChatTarget target = owner.targets.get(position);
		if (target != null) {
			holder.nameText.setText(target.name);
		}
		return convertView;
	}
}
