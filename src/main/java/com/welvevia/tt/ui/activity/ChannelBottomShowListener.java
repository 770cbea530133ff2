/*
 * When the show animation ends, sets the bottom panel visible or invisible from barsVisible as it
 * is at that moment, so a toggle made during the animation wins.
 */
package com.welvevia.tt.ui.activity;

import android.view.animation.Animation;

import com.welvevia.tt.ui.adapter.AnimationEndListener;

import org.liushui.mycommons.android.util.McViewUtil;

class ChannelBottomShowListener extends AnimationEndListener {
    final ChannelActivity activity;

    ChannelBottomShowListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        McViewUtil.showOrInvisiable(activity.bottomPanel, activity.barsVisible);
    }
}
