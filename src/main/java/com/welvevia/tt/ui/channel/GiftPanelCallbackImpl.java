/*
 * Receives gift widget events for ChatInputBar, storing the chosen gift id and count in its fields
 * and dismissing its gift popup on close.
 */
package com.welvevia.tt.ui.channel;

import com.welvevia.tt.ui.widget.GiftWidgetListener;

class GiftPanelCallbackImpl implements GiftWidgetListener {

	final ChatInputBar owner;

	GiftPanelCallbackImpl(ChatInputBar owner) {
		this.owner = owner;
	}

	@Override
	public void onClose() {
		owner.giftPopup.dismiss();
	}

	@Override
	public void onGiftSelected(int giftId) {
		owner.selectedGiftId = giftId;
	}

	@Override
	public void onCountChanged(int giftCount) {
		owner.selectedGiftCount = giftCount;
	}

}
