/*
 * Pager adapter that shows one group of an EmojiWidget's views, taken from widget.pageViews at the
 * fixed index page. The constructor asks the widget to load that group first if its pageLoaded
 * flag is false. Views are added to and removed from the pager on demand.
 */
package com.welvevia.tt.ui.widget;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class EmojiPagerAdapter extends PagerAdapter {

    final EmojiWidget widget;

    int page = -1;

    EmojiPagerAdapter(EmojiWidget widget, int page) {
        this.widget = widget;
        this.page = page;

        // Loading has to happen here, before getCount or getPageView read pageViews for this
        // group.
        if (!widget.pageLoaded[this.page])
            widget.ensurePageLoaded(this.page);
    }

    View getPageView(int index) {
        return widget.pageViews.get(page).get(index);
    }

    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {

        ((ViewPager) arg0).removeView(getPageView(arg1));
    }

    @Override
    public int getCount() {
        return widget.pageViews.get(page).size();// 返回页数
    }

    @Override
    public Object instantiateItem(View arg0, int arg1) {
        View page = getPageView(arg1);
        ((ViewPager) arg0).addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {

        // Each page object is its view, because instantiateItem returns the view it added.
        return arg0 == arg1;
    }
}
