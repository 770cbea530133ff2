package com.welvevia.tt.ui.channel;

/**
 * Wealth icon in front of a chat line; resId is a drawable id and is used as it is.
 */
class WealthSpan extends GiftIconSpan {

	WealthSpan(ChannelMessage message, int align, int resId) {
		super(message, align, resId);
	}
}
