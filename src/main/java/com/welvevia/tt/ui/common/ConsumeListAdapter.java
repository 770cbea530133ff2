/*
 * Shows the channel contribution list from a ChannelConsumeListRecv. It uses a ConsumeItemHolder
 * stored in each row's tag, so the child views are found only once per inflated row. setData only
 * swaps the reference, so the owner must call notifyDataSetChanged.
 */
package com.welvevia.tt.ui.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.recv.ChannelConsumeListRecv;
import com.welvevia.tt.bean.json.recv.ChannelConsumeListRecv.ConsumeListItem;
import com.welvevia.tt.ui.adapter.BaseListAdapter;
import com.welvevia.tt.utils.GiftHelper;

/**
 * Contribution ranking rows: rank, wealth icon, nick name and contribution. A null list or null
 * data shows no rows.
 */
public class ConsumeListAdapter extends BaseListAdapter {
	ChannelConsumeListRecv data;

	public void setData(ChannelConsumeListRecv data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data == null || data.list == null ? 0 : data.list.length;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ConsumeItemHolder holder;
		// A new row gets a holder; a recycled row reuses the holder from its tag.
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.item_consume_list, null);
			holder = new ConsumeItemHolder();
			holder.rankText = (TextView) convertView.findViewById(R.id.consume_rank);
			holder.wealthIcon = (ImageView) convertView.findViewById(R.id.consume_wealth);
			holder.nameText = (TextView) convertView.findViewById(R.id.consume_name);
			holder.contributeText = (TextView) convertView.findViewById(R.id.consume_contribute);
			convertView.setTag(holder);
		} else {
			holder = (ConsumeItemHolder) convertView.getTag();
		}

		// A row is only asked for when getCount is above 0, so data and its list are non-null
		// here.
		ConsumeListItem item = data.list[position];
		// Rank comes from position, not from the reply: position 0 shows "1", position 9 shows
		// "10". The reply list is taken to be in rank order.
		holder.rankText.setText(String.valueOf(position + 1));
		holder.nameText.setText(item.nickName);
		holder.contributeText.setText(String.valueOf(item.contribute));
		int resId = GiftHelper.getWealthResId(item.weathLevel, item.weathStar);
		// 0 means no wealth icon; INVISIBLE keeps the row layout fixed.
		if (resId != 0) {
			holder.wealthIcon.setImageResource(resId);
			holder.wealthIcon.setVisibility(View.VISIBLE);
		} else {
			// The hidden icon keeps its old image, which is harmless while it stays invisible.
			holder.wealthIcon.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	static class ConsumeItemHolder {
		TextView rankText;
		ImageView wealthIcon;
		TextView nameText;
		TextView contributeText;
	}
}
