/*
 * When an animation this listener is attached to ends, sets the channel activity's bottom panel
 * visible or invisible according to its barsVisible flag.
 */
package com.welvevia.tt.ui.activity;

import android.view.animation.Animation;

import org.liushui.mycommons.android.util.McViewUtil;

import com.welvevia.tt.ui.adapter.AnimationEndListener;

class ChannelBottomHideListener extends AnimationEndListener {

	final ChannelActivity activity;

	ChannelBottomHideListener(ChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		McViewUtil.showOrInvisiable(activity.bottomPanel, activity.barsVisible);
	}
}
