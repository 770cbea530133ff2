package com.welvevia.tt.ui.fragment;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * The live pager has one page, so page events need no action.
 */
class LivePageChangeListener implements OnPageChangeListener {
	LivePageChangeListener(LiveFragment fragment) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}
}
