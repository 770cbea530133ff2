/*
 * Supplies grid cells for the recommended rooms held by CacheDataHelper. It reads the shared list
 * on every count and cell request instead of keeping a copy, so calling notifyDataSetChanged after
 * the cache changes is enough to redraw. Each cell's views are cached in a RecommendViewHolder
 * stored as the view's tag. A room's picture loads through ImageLoader.
 */
package com.welvevia.tt.ui.recommend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.model.RoomState;
import com.welvevia.tt.utils.CacheDataHelper;

import org.liushui.mycommons.android.image.ImageLoadItem;
import org.liushui.mycommons.android.image.ImageLoader;

class RecommendAdapter extends BaseAdapter {

    final RecommendFragment fragment;

    RecommendAdapter(RecommendFragment frag){
        fragment = frag;
    }

    @Override
    public int getCount() {
        return CacheDataHelper.getInstance().getRecommndList().size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecommendViewHolder holder;
        // Only new cells run this block: inflate the layout, size the photo to the fragment's
        // computed item size, show a placeholder photo, and store the holder as the tag. Recycled
        // cells skip all of this and reuse the tag.
        if (convertView == null) {
            holder = new RecommendViewHolder();
            convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.grid_item_recommend, null);
            holder.photo = (ImageView) convertView.findViewById(R.id.item_user_photo);
            RelativeLayout.LayoutParams lp =
                    new RelativeLayout.LayoutParams(RecommendFragment.itemWidth, RecommendFragment.itemHeight);
            holder.photo.setLayoutParams(lp);
            holder.photo.setImageResource(R.drawable.common_icon_user_photo);

            holder.statusIcon = (ImageView) convertView.findViewById(R.id.item_user_state);
            holder.countText = (TextView) convertView.findViewById(R.id.item_user_count);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_user_name);
            convertView.setTag(holder);
        } else {
            holder = (RecommendViewHolder) convertView.getTag();
        }

        // This is the same list that getCount sizes, so position stays in range as long as the
        // list does not change between the two calls.
        RoomState room = CacheDataHelper.getInstance().getRecommndList().get(position);
        if(room != null) {
            holder.nameText.setText(room.getTitle());

            ImageLoadItem loadItem = new ImageLoadItem(room.getPicUrl(), holder.photo);
            // Each bind creates a new callback. The load item carries holder.photo, and that is
            // the view RecommendImageCallback fills.
            ImageLoader.getInstance().loadImage(loadItem, new RecommendImageCallback(this));

            if(room.isOnline()) {
                holder.statusIcon.setImageResource(R.drawable.home_list_common_voice);
            } else {
                holder.statusIcon.setImageResource(R.drawable.home_list_common_video);
            }

            // Concatenating with an empty string turns the int onlineCount into text; setText(int) would
            // treat the number as a resource id.
            holder.countText.setText(""+room.getOnlineCount());
        }
        return convertView;
    }
}
