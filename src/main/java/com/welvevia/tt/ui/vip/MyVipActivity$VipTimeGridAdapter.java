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
class MyVipActivity$VipTimeGridAdapter extends SimpleAdapter
{

    final MyVipActivity mActivity;

    Context mContext;

    private LayoutInflater mInflater;

    private TextView mLastFocusView;

    /**
     * Position highlighted when cells are first built. The touch listener sets it to -1, so later
     * rebuilds add no default highlight.
     */
    int mInitSelPos;

    public MyVipActivity$VipTimeGridAdapter(MyVipActivity myvipactivity, Context context,
            List list, String[] as, int[] ai, String[] timeArray)
    {
        super(context, list, R.layout.gridview_vip_open_item_list, as, ai);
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
        textview.setOnTouchListener(new MyVipActivity$VipTimeGridAdapter$OnTouchListener(this));

        // Only a freshly inflated view gets the default highlight, so a recycled view keeps
        // whatever styling it had.
        if ((-1 != mInitSelPos) && (mInitSelPos == i) && (view == null))
        {
            mLastFocusView = textview;
            mLastFocusView.setBackgroundResource(R.drawable.common_selector_download_selected_cur);
            mLastFocusView.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        // Passing our view as convertView lets SimpleAdapter bind the "number" value into tvNumber
        // instead of inflating again.
        return (super.getView(i, linearlayout, viewgroup));
    }
}
