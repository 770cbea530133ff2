/*
 * Fills rows for followed singers from a UserProfile list. Each row shows the nickname, the show
 * id and a fixed default head. setData only swaps the reference, so the owner must call
 * notifyDataSetChanged afterwards.
 */
package com.welvevia.tt.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.model.UserProfile;

import java.util.List;

/**
 * Followed singers kept in UserProfile: nickName = singer nickname, channelId = channel id, showId =
 * channel show id. Each row view carries its position as an Integer tag.
 */
public class FollowListAdapter extends BaseListAdapter {

    List<UserProfile> data;

    public void setData(List<UserProfile> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows, so getView is never asked for a row before setData.
        return data == null ? 0 : data.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reuses the channel row layout and its ids for name, id and icon.
            convertView = View.inflate(parent.getContext(), R.layout.item_channel_row, null);
        }
        UserProfile profile = data.get(position);
        ((TextView) convertView.findViewById(R.id.channel_row_name)).setText(profile.nickName);
        ((TextView) convertView.findViewById(R.id.channel_row_id)).setText(profile.showId == 0 ? "" : "ID:" + profile.showId);
        ((ImageView) convertView.findViewById(R.id.channel_row_icon)).setImageResource(R.drawable.default_head_norole);
        // Rows are tagged with their position so a click handler can find the profile again in the
        // same list.
        convertView.setTag(position);
        return convertView;
    }
}
