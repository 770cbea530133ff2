package com.welvevia.tt.ui.channel;

/**
 * Wealth icon in front of a private chat line; resId is a drawable id and is used as it is.
 */
class WealthIconSpan extends GiftIconSpan {

	WealthIconSpan(ChatMessage message, int align, int resId) {
		super(message, align, resId);
	}
}
