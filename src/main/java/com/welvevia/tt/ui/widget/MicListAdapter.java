/*
 * Reads the queue from the widget's micList field on every call, so rows follow whatever list the
 * widget holds when the list view next asks.
 */
package com.welvevia.tt.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.recv.MicListRecv;

/**
 * One row per singer in the mic queue: place in the queue and display name.
 */
class MicListAdapter extends BaseAdapter {
	final MicListWidget widget;

	MicListAdapter(MicListWidget widget) {
		this.widget = widget;
	}

	@Override
	public int getCount() {
		// A null micList and a null array both count as zero rows.
		return widget.micList == null || widget.micList.list == null ? 0 : widget.micList.list.length;
	}

	@Override
	public MicListRecv.MicListItem getItem(int position) {
		return widget.micList.list[position];
	}

	@Override
	public long getItemId(int position) {
		// Each row's id is the singer's id.
		return getItem(position).singerId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A row is inflated only when no recycled view is passed in.
			convertView = View.inflate(widget.getContext(), R.layout.item_mic_list, null);
		}
		((TextView) convertView.findViewById(R.id.tv_mic_rank)).setText(String.valueOf(position + 1));
		((TextView) convertView.findViewById(R.id.tv_mic_name)).setText(getItem(position).singerDisplayName);
		return convertView;
	}
}
