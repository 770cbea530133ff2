package com.welvevia.tt.ui.activity;

import android.view.animation.Animation;

import org.liushui.mycommons.android.util.McViewUtil;

import com.welvevia.tt.ui.adapter.AnimationEndListener;

/**
 * After the hide animation ends, applies barsVisible to the top panel, and to the more button only
 * for video channels.
 */
class ChannelTopHideListener extends AnimationEndListener {

	final ChannelActivity activity;

	ChannelTopHideListener(ChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		McViewUtil.showOrInvisiable(activity.topPanel, activity.barsVisible);
		if (activity.channelManager.isVideo()) {
			McViewUtil.showOrInvisiable(activity.moreButton, activity.barsVisible);
		}
	}
}
