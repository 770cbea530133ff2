/*
 * Fragment pager adapter over a replaceable fragment list. setFragments swaps the list and tells
 * the pager to read it again.
 */
package com.welvevia.tt.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager over the fragment list handed in by setFragments.
 */
public class ChannelPagerAdapter extends FragmentPagerAdapter {
	/**
	 * Starts empty, so getCount is 0 before setFragments.
	 */
	ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	public ChannelPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public void setFragments(ArrayList<Fragment> fragments) {
		this.fragments = fragments;
		// Without this the pager would keep the old page count.
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		// position must be below the current list size.
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
