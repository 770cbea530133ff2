/*
 * When the show animation ends, applies the barsVisible value read at that moment to the top
 * panel, so a toggle made mid-animation is not undone.
 */
package com.welvevia.tt.ui.activity;

import android.view.animation.Animation;

import com.welvevia.tt.ui.adapter.AnimationEndListener;

import org.liushui.mycommons.android.util.McViewUtil;

class ChannelTopShowListener extends AnimationEndListener {
    final ChannelActivity activity;

    ChannelTopShowListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        McViewUtil.showOrInvisiable(activity.topPanel, activity.barsVisible);
        // Outside video channels moreButton is never touched here and keeps whatever visibility it
        // had.
        if (activity.channelManager.isVideo()) {
            McViewUtil.showOrInvisiable(activity.moreButton, activity.barsVisible);
        }
    }
}
