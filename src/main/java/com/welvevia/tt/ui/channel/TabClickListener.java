/*
 * Tab handler for ChannelFragment. Tabs one to three show flipper children 1 to 3 and reveal the
 * close button, and the close button returns to child 0 and hides itself. When shown, tab one
 * refreshes the gift panel and tab two requests the notice.
 */
package com.welvevia.tt.ui.channel;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final ChannelFragment panel;

	TabClickListener(ChannelFragment panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		if (v == panel.tabOne) {
			panel.flipper.setDisplayedChild(1);
			panel.closeButton.setVisibility(View.VISIBLE);
			panel.giftPanel.refresh();
		} else if (v == panel.tabTwo) {
			panel.flipper.setDisplayedChild(2);
			panel.closeButton.setVisibility(View.VISIBLE);
			panel.infoPanel.requestNotice();
		} else if (v == panel.tabThree) {
			panel.flipper.setDisplayedChild(3);
			panel.closeButton.setVisibility(View.VISIBLE);
		} else if (v == panel.closeButton) {
			panel.flipper.setDisplayedChild(0);
			panel.closeButton.setVisibility(View.INVISIBLE);
		}
	}
}
