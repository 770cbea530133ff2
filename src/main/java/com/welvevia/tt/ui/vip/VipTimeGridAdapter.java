package com.welvevia.tt.ui.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.welvevia.tt.R;

import java.util.List;

/**
 * Grid adapter for the duration cells. It highlights one cell when the grid is first shown and
 * attaches touch handling to every cell.
 */
class VipTimeGridAdapter extends SimpleAdapter
{

    final MyVipActivity mActivity;

    Context mContext;

    private LayoutInflater mInflater;

    private TextView mLastFocusView;

    /**
     * Position highlighted when cells are built. The touch listener sets it to the touched cell's
     * position, so later rebuilds highlight that cell.
     */
    int mInitSelPos;

    public VipTimeGridAdapter(MyVipActivity myvipactivity, Context context,
            List list, String[] from, int[] to, String[] timeArray)
    {
        super(context, list, R.layout.gridview_vip_open_item_list, from, to);
        mLastFocusView = null;
        mInitSelPos = 0;
        mActivity = myvipactivity;
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        LinearLayout linearlayout;

        if (view == null)
        {
            linearlayout = (LinearLayout) mInflater.inflate(R.layout.gridview_vip_open_item_list,
                    null);
        }
        else
        {
            linearlayout = (LinearLayout) view;
        }

        TextView textview = (TextView) linearlayout.findViewById(R.id.tvNumber);
        // A new listener is attached on every bind and replaces the previous one on a reused view.
        textview.setOnTouchListener(new VipTimeTouchListener(this));

        // The highlighted position gets the selected look; a recycled view for any other
        // position gets the unselected look back, whatever cell it showed before.
        if ((-1 != mInitSelPos) && (mInitSelPos == i))
        {
            mLastFocusView = textview;
            mLastFocusView.setBackgroundResource(R.drawable.common_selector_download_selected_cur);
            mLastFocusView.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        else if (view != null)
        {
            textview.setBackgroundResource(R.drawable.common_selector_download_unselected_cur);
            textview.setTextColor(mContext.getResources().getColor(R.color.global_title_bg));
        }

        // Passing our view as convertView lets SimpleAdapter bind the "number" value into tvNumber
        // instead of inflating again.
        return (super.getView(i, linearlayout, viewgroup));
    }
}
