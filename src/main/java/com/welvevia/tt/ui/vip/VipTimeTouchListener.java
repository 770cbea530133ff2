/*
 * Handles touches on a period cell in the VIP grid. It records the touched position in the
 * adapter, resets every visible cell to the unselected look and gives the touched cell the
 * selected look; the adapter applies the same highlight when it rebuilds cells.
 */
package com.welvevia.tt.ui.vip;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.welvevia.tt.R;

 final class VipTimeTouchListener
        implements android.view.View.OnTouchListener
{

    final VipTimeGridAdapter adapter;

     VipTimeTouchListener(
            VipTimeGridAdapter gridAdapter)
    {
        adapter = gridAdapter;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // Moves the adapter's highlight to the touched cell, so a rebuilt cell shows it too.
        adapter.mInitSelPos = adapter.mActivity.mGridView.getPositionForView(view);
        // Covers only the cells currently attached to the grid; cells built later get their look
        // from the adapter's getView.
        for (int i = 0; i < adapter.mActivity.mGridView.getChildCount(); i++)
        {
            TextView textview = (TextView) adapter.mActivity.mGridView.getChildAt(i).findViewById(
                    R.id.tvNumber);
            if (null != textview)
            {
                textview.setBackgroundResource(R.drawable.common_selector_download_unselected_cur);
                textview.setTextColor(adapter.mContext.getResources().getColor(
                        R.color.global_title_bg));
            }
        }

        TextView tvView = (TextView) view;
        tvView.setBackgroundResource(R.drawable.common_selector_download_selected_cur);
        tvView.setTextColor(adapter.mContext.getResources().getColor(R.color.white));
        // Returning false leaves the event unconsumed, so the TextView and its parents still
        // handle the touch.
        return false;
    }
}
