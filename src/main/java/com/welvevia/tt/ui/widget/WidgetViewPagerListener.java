/*
 * Page change listener for a WidgetViewPager. It passes every scroll and selection event on to the
 * pager's pageChangeListener when one is set. On selection it also marks the dot in dotContainer
 * at the new position as selected and resets all other dots to the default background.
 */
package com.welvevia.tt.ui.widget;

import android.support.v4.view.ViewPager;

import com.welvevia.tt.R;

class WidgetViewPagerListener implements ViewPager.OnPageChangeListener {

    final WidgetViewPager pager;

    WidgetViewPagerListener(WidgetViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pager.pageChangeListener != null) {
            pager.pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pager.pageChangeListener != null) {
            pager.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {

        // The outside listener is notified before the dots are updated.
        if (pager.pageChangeListener != null) {
            pager.pageChangeListener.onPageSelected(position);
        }

        // 改变点的选中状态
        for (int i = 0; i < pager.dotContainer.getChildCount(); i++) {

            // The loop bound is the dot count, not the page count, so a position with no matching
            // dot leaves every dot at the default background. For example, at position 2 with 4
            // dots, dot 2 is selected and dots 0, 1 and 3 are default.
            if (i == position) {
                pager.dotContainer.getChildAt(i).setBackgroundResource(R.drawable.indicator_bg_selected);
            } else {
                pager.dotContainer.getChildAt(i).setBackgroundResource(
                        R.drawable.indicator_bg_default);
            }
        }

    }
}
