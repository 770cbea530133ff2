package com.welvevia.tt.ui.channel;

/**
 * Gift or flower icon in marquee text; resId is a drawable id and is used as it is.
 */
class MarqueeGiftIconSpan extends GiftIconSpan {

	MarqueeGiftIconSpan(ChannelMessage message, int align, int resId) {
		super(message, align, resId);
	}
}
