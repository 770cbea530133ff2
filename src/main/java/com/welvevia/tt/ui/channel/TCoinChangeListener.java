/*
 * Callback that ChannelManager runs, with no arguments, after its coin count changes.
 */
package com.welvevia.tt.ui.channel;

public interface TCoinChangeListener {
	
	void onTCoinChange();

}
