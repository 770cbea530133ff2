/*
 * Two-level adapter and click handler over the activity's subChannelListRecv: groups come from
 * list1 and each group's children from its list2. Data is read from the activity on every call, so
 * a new reply needs a new adapter or a refresh. Rows show the name and member count, plus a
 * right-side ra65 drawable when verfiyType is 1. Clicking a group or a child passes its channel
 * id, name and verfiyType to the activity, while the group icon toggles expansion.
 */
package com.welvevia.tt.ui.channel;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.recv.ChannelSubChannelListRecv.SubChannelList1;
import com.welvevia.tt.bean.json.recv.ChannelSubChannelListRecv.SubChannelList2;

import org.liushui.mycommons.android.log.McLog;

class SubChannelListAdapter extends BaseExpandableListAdapter implements ExpandableListView.OnChildClickListener,
		ExpandableListView.OnGroupClickListener {
	final SubChannelListActivity activity;

	SubChannelListAdapter(SubChannelListActivity activity) {
		super();
		this.activity = activity;
	}

	/**************************************************************************/
	/* Group & Child Item                                                     */
	/**************************************************************************/
	public SubChannelList1 getGroupItem(int groupPosition) {
		// A null list1 gives a null group; getGroupCount then reports 0, so the list asks for no
		// positions.
		SubChannelList1[] list1 = activity.subChannelListRecv.list1;
		return list1 == null ? null : list1[groupPosition];
	}

	public SubChannelList2 getChildItem(int groupPosition, int childPosition) {
		// getChildrenCount returns 0 for a null list2, so a child position is only requested when
		// the array exists.
		return activity.subChannelListRecv.list1[groupPosition].list2[childPosition];
	}

	/**************************************************************************/
	/* BaseExpandableListAdapter Override                                     */
	/**************************************************************************/

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getChildItem(groupPosition, childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// A child's id is its position within the group, and a group's id is its index in list1.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		// A row is inflated only when no recycled one is given. The text and drawables below are
		// set on every call, so recycled rows show current data.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.item_menu_content_channel_list, null);
		}

		TextView textView = (TextView) convertView.findViewById(R.id.text);
		textView.setText(getChildItem(groupPosition, childPosition).name + "("
				+ getChildItem(groupPosition, childPosition).memberSize + ")");
		if (getChildItem(groupPosition, childPosition).verfiyType == 1) {
			/* TextView drawableRight */
			textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ra65, 0);
		} else {
			// Clearing is required because a recycled row may still carry the drawable of an
			// earlier type 1 item.
			textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		return convertView;

	}

	@Override
	public int getChildrenCount(int groupPosition) {
		SubChannelList2[] list2 = activity.subChannelListRecv.list1[groupPosition].list2;
		return list2 == null ? 0 : list2.length;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return getGroupItem(groupPosition);
	}

	@Override
	public int getGroupCount() {
		SubChannelList1[] list1 = activity.subChannelListRecv.list1;
		return list1 == null ? 0 : list1.length;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.item_menu_group_channel_list, null);
		}

		TextView textView = (TextView) convertView.findViewById(R.id.text);
		textView.setText(getGroupItem(groupPosition).name + "("
				+ getGroupItem(groupPosition).memberSize + ")");
		// Expanded groups get the first color and the ic_dian_r icon; collapsed groups get the
		// second color and ic_dian_n.
		int textColor = isExpanded ? Color.parseColor("#ff6600") : Color.parseColor("#333333");
		textView.setTextColor(textColor);

		ImageView imageView = (ImageView) convertView.findViewById(R.id.group_channel_list_icon);
		int imageRes = isExpanded ? R.drawable.ic_dian_r : R.drawable.ic_dian_n;
		imageView.setBackgroundResource(imageRes);
		// A new listener is set on each bind, so it captures this row's current position and
		// expanded state.
		imageView.setOnClickListener(new GroupToggleListener(this, isExpanded, groupPosition));
		if (getGroupItem(groupPosition).verfiyType == 1) {
			textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ra65, 0);
		} else {
			textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		return convertView;

	}

	/**
	 * Indicates whether the child and group IDs are stable across changes to
	 * the underlying data.
	 * 
	 * @return whether or not the same ID always refers to the same object
	 * @see android.widget.Adapter#hasStableIds()
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**************************************************************************/
	/* Click Event                                                            */
	/**************************************************************************/

	 @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        SubChannelList2 child = getChildItem(groupPosition, childPosition);
        activity.onSubChannelItemClick(v, child.channelID, child.name, child.verfiyType);
        // Returning true marks the child click as handled.
        return true;
    }

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		McLog.m(this, "onGroupClick = " + groupPosition);
		SubChannelList1 group = getGroupItem(groupPosition);
		activity.onSubChannelItemClick(v, group.channelID, group.name, group.verfiyType);
		// Returning true marks the group click as handled, so the list does not expand or collapse
		// on it; only the icon's GroupToggleListener does.
		return true;
	}

}
