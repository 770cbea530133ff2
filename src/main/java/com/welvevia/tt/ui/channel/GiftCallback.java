/*
 * Closes the gift dialog when the gift widget reports an action; it depends on showGiftPanel
 * having set giftDialog first.
 */
package com.welvevia.tt.ui.channel;

import com.welvevia.tt.ui.widget.ActionListener;

class GiftCallback implements ActionListener {
	final ChannelGiftController owner;

	GiftCallback(ChannelGiftController owner) {
		this.owner = owner;
	}

	@Override
	public void onAction() {
		owner.giftDialog.dismiss();
	}
}
