/*
 * One click listener serves ChannelActivity's back, share, title bar, follow button, head view and
 * five tab views. It matches the clicked view by reference against the activity's fields and
 * forwards the click to the matching activity method.
 */
package com.welvevia.tt.ui.activity;

import android.view.View;

import com.welvevia.tt.R;

class ChannelClickListener implements View.OnClickListener {

	final ChannelActivity channelActivity;

	ChannelClickListener(ChannelActivity a) {
		this.channelActivity = a;
	}

	@Override
	public void onClick(View v) {
		// Views are matched by identity, so these fields must already hold the views this listener
		// was attached to. A click on any other view does nothing.
		if (v == this.channelActivity.backButton) {
			this.channelActivity.onBackPressed();
		} else if (v == this.channelActivity.shareButton) {
			this.channelActivity.showMoreMenu();
		} else if (v == this.channelActivity.titleBar) {
			this.channelActivity.toggleBars();
		} else if (v == this.channelActivity.followButton) {
			this.channelActivity.followSinger();
		} else if (v == this.channelActivity.userHeadView) {
			this.channelActivity.showMicPopup();
		} else if (v == this.channelActivity.tabFirst) {
			this.channelActivity.highlightTab(R.id.channel_tab_first);
			this.channelActivity.pager.setCurrentItem(0);
		} else if (v == this.channelActivity.tabSecond) {
			this.channelActivity.highlightTab(R.id.channel_tab_second);
			this.channelActivity.pager.setCurrentItem(1);
		} else if (v == this.channelActivity.tabFifth) {
			this.channelActivity.highlightTab(R.id.channel_tab_fifth);
			this.channelActivity.pager.setCurrentItem(2);
		} else if (v == this.channelActivity.tabFourth) {
			this.channelActivity.highlightTab(R.id.channel_tab_fourth);
			this.channelActivity.pager.setCurrentItem(3);
		} else if (v == this.channelActivity.tabThird) {
			this.channelActivity.highlightTab(R.id.channel_tab_third);
			this.channelActivity.pager.setCurrentItem(4);
		}
	}

}
