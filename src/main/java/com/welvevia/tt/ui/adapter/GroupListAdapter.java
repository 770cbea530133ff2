package com.welvevia.tt.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.recv.ImGroupListRecv;

/**
 * Flock list rows: name and id of each flock of the last ImGroupListRecv. Each row view carries
 * its index into the reply's list as an Integer tag.
 */
public class GroupListAdapter extends BaseListAdapter {

	ImGroupListRecv groupListRecv;

	public void setData(ImGroupListRecv groupListRecv) {
		this.groupListRecv = groupListRecv;
	}

	@Override
	public int getCount() {
		if (groupListRecv == null || groupListRecv.list == null) {
			return 0;
		}
		return groupListRecv.list.length;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.list_item_group, null);
		}
		ImGroupListRecv.GroupListItem item = groupListRecv.list[position];
		((TextView) convertView.findViewById(R.id.tv_group_name)).setText(item.name);
		((TextView) convertView.findViewById(R.id.tv_group_id)).setText(String.valueOf(item.groupId));
		convertView.setTag(position);
		return convertView;
	}

}
