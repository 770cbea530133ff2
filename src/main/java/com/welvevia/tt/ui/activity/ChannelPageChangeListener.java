/*
 * Reacts to the channel pager settling on a page. It slides the tab indicator from the old page's
 * offset to the new one and records the new index. It then highlights the matching tab and tells
 * the chat panel whether the page is one of the first two.
 */
package com.welvevia.tt.ui.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.welvevia.tt.R;

class ChannelPageChangeListener implements OnPageChangeListener {
    final ChannelActivity activity;

    ChannelPageChangeListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        boolean flag = true;

        // The offset is the page index times indicatorEnd. With indicatorEnd 200, going from page
        // 1 to page 3 animates x from 200 to 600.
        Animation animation = new TranslateAnimation(activity.indicatorEnd * activity.currentIndex,
                activity.indicatorEnd * position, 0, 0);
        // currentIndex is updated only after the animation has read it as the start offset.
        activity.currentIndex = position;
        // setFillAfter keeps the indicator at its end position after the 300 ms animation.
        animation.setFillAfter(true);
        animation.setDuration(300);
        activity.indicatorView.startAnimation(animation);

        // Pages 2, 3 and 4 map to the fifth, fourth and third tabs, so tab ids are not in page
        // order.
        switch (position) {
        case 0:
            activity.highlightTab(R.id.channel_tab_first);
            break;
        case 1:
            activity.setLoadingVisible(false);
            activity.highlightTab(R.id.channel_tab_second);
            break;
        case 2:
            activity.highlightTab(R.id.channel_tab_fifth);
            flag = false;
            break;
        case 3:
            activity.highlightTab(R.id.channel_tab_fourth);
            flag = false;
            break;
        case 4:
            flag = false;
            activity.highlightTab(R.id.channel_tab_third);
            break;
        }
        // flag stays true for pages 0 and 1 and for any position outside 0 to 4.
        activity.chatPanel.onPageChanged(flag);
    }
}
