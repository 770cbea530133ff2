package com.welvevia.tt.ui.channel;

/**
 * Wealth icon in front of a gift or flower line; resId is a drawable id and is used as it is.
 */
class GiftWealthSpan extends GiftIconSpan {

	GiftWealthSpan(ChannelMessage message, int align, int resId) {
		super(message, align, resId);
	}
}
