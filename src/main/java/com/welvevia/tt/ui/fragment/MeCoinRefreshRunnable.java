/*
 * Rewrites MeFragment's coins label from ChannelManager's current balance.
 */
package com.welvevia.tt.ui.fragment;

import com.welvevia.tt.ui.channel.ChannelManager;

class MeCoinRefreshRunnable implements Runnable {

	final MeCoinChangeListener listener;

	MeCoinRefreshRunnable(MeCoinChangeListener l) {
		this.listener = l;
	}

	@Override
	public void run() {
		// The balance is divided by 100.0 and a trailing ".0" is removed: 250 shows as 2.5币 and
		// 300 as 3币.
		String coins = String.valueOf(ChannelManager.getInstance().getTCoins() / 100.0).replaceAll("\\.0$", "") + "币";
		this.listener.fragment.coinsText.setText(coins);
	}

}
