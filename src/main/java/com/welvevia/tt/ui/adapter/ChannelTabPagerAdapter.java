/*
 * Fragment pager adapter that reads its pages from a SparseArray handed in by the owner and keyed
 * by page index.
 */
package com.welvevia.tt.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.welvevia.tt.ui.fragment.BaseFragment;

/**
 * Pager over the channel pages, keyed by page index from 0.
 */
public class ChannelTabPagerAdapter extends FragmentPagerAdapter {
	/**
	 * Shared with the owner, not copied, so later changes to it show here.
	 */
	SparseArray<BaseFragment> pageFragments;

	public ChannelTabPagerAdapter(FragmentManager fm, SparseArray<BaseFragment> pageFragments) {
		super(fm);
		this.pageFragments = pageFragments;
	}

	@Override
	public Fragment getItem(int position) {
		// Keys must run 0 to size-1 without gaps: with keys 0, 1 and 3, getCount is 3 and page 2
		// gets null.
		return pageFragments.get(position);
	}

	@Override
	public int getCount() {
		return pageFragments.size();
	}
}
