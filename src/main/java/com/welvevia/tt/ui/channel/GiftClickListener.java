/*
 * Passes gift-button clicks to showGiftPanel, which rebuilds and shows the gift popup.
 */
package com.welvevia.tt.ui.channel;

import android.view.View;

class GiftClickListener implements View.OnClickListener {

	final ChannelGiftController owner;

	GiftClickListener(final ChannelGiftController owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.showGiftPanel();
	}
}
