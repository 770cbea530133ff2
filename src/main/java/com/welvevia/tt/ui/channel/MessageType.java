package com.welvevia.tt.ui.channel;

/**
 * Any value other than Msg and ImMsg gets the gift-style marquee tail.
 */
public enum MessageType {
	Msg,
	Gift,
	Flower,
	Marquee,
	ImMsg
}
