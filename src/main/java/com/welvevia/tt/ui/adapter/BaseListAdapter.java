package com.welvevia.tt.ui.adapter;

import android.widget.BaseAdapter;

/**
 * Base of the list adapters whose rows read their data from the owner by position. Subclasses
 * supply getCount and getView.
 */
public abstract class BaseListAdapter extends BaseAdapter {

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
