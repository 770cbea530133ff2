/*
 * Runs when the two-second fade started in StartActivity.init ends: it sets mIsAnimStop and posts
 * finishStart, so gotoMainActivity rechecks all flags.
 */
package com.welvevia.tt;

import android.view.animation.Animation;

import com.welvevia.tt.ui.adapter.AnimationEndListener;

class IntroAnimationListener extends AnimationEndListener {

	final StartActivity activity;

	IntroAnimationListener(StartActivity act) {
		this.activity = act;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.mIsAnimStop = true;
		activity.mHandler.post(activity.finishStart);
	}

}
