package com.welvevia.tt.ui.channel;

/**
 * Any value other than Msg gets the gift-style marquee tail.
 */
public enum MessageType {
	Msg,
	Gift,
	Flower,
	Marquee,
	ImMsg
}
