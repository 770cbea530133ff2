/*
 * Click listener for the live top bar's right button; it forwards every tap to
 * LiveFragment.openSearch.
 */
package com.welvevia.tt.ui.fragment;

import android.view.View;

class LiveSearchClickListener implements View.OnClickListener {

	final LiveFragment fragment;

	LiveSearchClickListener(LiveFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.openSearch();
	}

}
