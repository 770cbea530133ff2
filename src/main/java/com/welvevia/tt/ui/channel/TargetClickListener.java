/*
 * Opens a new target list popup each time the target label is clicked.
 */
package com.welvevia.tt.ui.channel;

import android.view.View;

class TargetClickListener implements View.OnClickListener {

	final ChannelChatPanel owner;

	TargetClickListener(ChannelChatPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.showTargetPopup();
	}

}
