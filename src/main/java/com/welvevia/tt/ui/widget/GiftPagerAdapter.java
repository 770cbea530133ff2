/*
 * Pager adapter over the GiftWidget's pages list that also listens for page changes. Page views
 * are added to and removed from the pager on demand. When a page is selected, the dots in
 * dotsLayout are recoloured so the dot at that position turns red and every other dot turns blue.
 */
package com.welvevia.tt.ui.widget;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.welvevia.tt.R;

class GiftPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    final GiftWidget widget;

    GiftPagerAdapter(GiftWidget widget) {
        this.widget = widget;
    }

    View getPageView(int index) {
        // An out-of-range index returns null instead of throwing.
        if (index >= 0 && index < widget.pages.size())
            return widget.pages.get(index);
        else
            return null;
    }

    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {

        ((ViewPager) arg0).removeView(getPageView(arg1));
    }

    @Override
    public int getCount() {
        return widget.pages.size();
    }

    @Override
    public Object instantiateItem(View arg0, int arg1) {

        View page = getPageView(arg1);

        ((ViewPager) arg0).addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {

        // An identity check is enough because instantiateItem returns the page view itself.
        return arg0 == arg1;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {

        // The loop bound is pages.size(), and each dotsLayout child is cast to ImageView, so
        // dotsLayout needs one ImageView per page. For example, with 3 pages and position 1, dots
        // 2 and 0 turn blue and dot 1 turns red.
        for (int i = widget.pages.size() - 1; i >= 0; i--) {
            ImageView iv = (ImageView) widget.dotsLayout.getChildAt(i);
            if (i == position) {
                iv.setBackgroundResource(R.drawable.shape_page_dot_red);
            }
            else {
                iv.setBackgroundResource(R.drawable.shape_page_dot_blue);
            }
        }

    }
}
