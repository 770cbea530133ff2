/*
 * Sends orientation-button clicks to toggleOrientation, which switches between sensor portrait and
 * sensor landscape.
 */
package com.welvevia.tt.ui.channel;

import android.view.View;

class OrientationClickListener implements View.OnClickListener {
	final ChannelGiftController owner;

	OrientationClickListener(final ChannelGiftController owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.toggleOrientation();
	}
}
