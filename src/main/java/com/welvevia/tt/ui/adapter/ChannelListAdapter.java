/*
 * Fills channel rows from a MemberInfo list with name, show id and icon. getView first shows the
 * default icon, then, once icon info has arrived, asks the shared ChannelIconLoader to load the
 * real one and passes this adapter as the callback. onChannelIconLoaded then puts any bitmap it
 * receives into the ImageView it is given. setList only swaps the reference, so the owner must
 * call notifyDataSetChanged afterwards.
 */
package com.welvevia.tt.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.model.ChannelItem;
import com.welvevia.tt.model.MemberInfo;
import com.welvevia.tt.ui.manager.ChannelIconCallback;
import com.welvevia.tt.ui.manager.ChannelIconLoader;

import java.util.List;

/**
 * Channel rows kept in MemberInfo: channelId = channel id, name = name, showId = show id,
 * faceType/faceNum/faceName = icon face type/number/name (faceType -1 until the icon info came).
 * Each row view carries its position as an Integer tag.
 */
public class ChannelListAdapter extends BaseListAdapter implements ChannelIconCallback {

    List<MemberInfo> list;

    public void setList(List<MemberInfo> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows, so getView is never asked for a row before setList.
        return list == null ? 0 : list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_channel_row, null);
        }
        MemberInfo info = list.get(position);
        ((TextView) convertView.findViewById(R.id.channel_row_name)).setText(info.name);
        ((TextView) convertView.findViewById(R.id.channel_row_id)).setText(info.showId == 0 ? "" : "ID:" + info.showId);
        ImageView iconView = (ImageView) convertView.findViewById(R.id.channel_row_icon);
        // Reset first because a recycled convertView may still show another channel's icon.
        iconView.setImageResource(R.drawable.channel_default_icon);
        // faceType only decides whether to load; just channelId, faceNum and faceName go into the
        // ChannelItem given to the loader.
        if (info.faceType != -1) {
            ChannelItem channel = new ChannelItem();
            channel.channelId = info.channelId;
            channel.faceNum = info.faceNum;
            channel.faceName = info.faceName;
            ChannelIconLoader.getInstance().loadChannelIcon(channel, iconView, this);
        }
        convertView.setTag(position);
        return convertView;
    }

    @Override
    public void onChannelIconLoaded(ImageView iconImage, Bitmap iconBitmap) {
        // A null bitmap leaves the default icon set in getView.
        if (iconBitmap != null) {
            iconImage.setImageBitmap(iconBitmap);
        }
    }
}
