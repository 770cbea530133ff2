/*
 * Pager adapter whose pages are the given View objects themselves. instantiateItem adds the view
 * at that index to the pager, and destroyItem removes it again.
 */
package com.welvevia.tt.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Pages the given welcome views, one view a page.
 */
public class WelcomeViewAdapter extends PagerAdapter {

	final List<View> views;

	public WelcomeViewAdapter(List<View> views) {
		this.views = views;
	}

	/**
	 * Removes the same instance that instantiateItem added, found by index.
	 */
	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		((ViewPager) arg0).removeView(views.get(arg1));
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(View arg0, int arg1) {
		// The view itself is the page key, so isViewFromObject can compare by identity.
		View page = views.get(arg1);
		((ViewPager) arg0).addView(page);
		return page;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
}
