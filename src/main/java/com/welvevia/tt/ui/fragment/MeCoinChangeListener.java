/*
 * On a coin change, posts a MeCoinRefreshRunnable to MeFragment's coins label so the text is set
 * on the view's UI thread.
 */
package com.welvevia.tt.ui.fragment;

import com.welvevia.tt.ui.channel.TCoinChangeListener;

class MeCoinChangeListener implements TCoinChangeListener {

	final MeFragment fragment;

	MeCoinChangeListener(MeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTCoinChange() {
		// coinsText is null until initView binds it; changes before then are ignored.
		if (this.fragment.coinsText != null) {
			this.fragment.coinsText.post(new MeCoinRefreshRunnable(this));
		}
	}
}
