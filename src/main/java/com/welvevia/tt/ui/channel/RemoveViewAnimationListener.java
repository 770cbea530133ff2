/*
 * Finishes a marquee item's exit animation. The view's removal is posted to the container's queue
 * rather than done inside the animation callback. The next pending item, taken from the owner's
 * queue, is shown at once with the same top flag.
 */
package com.welvevia.tt.ui.channel;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.welvevia.tt.ui.adapter.AnimationEndListener;

class RemoveViewAnimationListener extends AnimationEndListener {
	final RelativeLayout container;
	final View child;
	final MarqueeView owner;
	final boolean top;

	RemoveViewAnimationListener(MarqueeView owner, RelativeLayout container, View child, boolean top) {
		super();
		this.owner = owner;
		this.container = container;
		this.child = child;
		this.top = top;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		container.post(new RemoveViewRunnable(this));
		owner.show(owner.pending.poll(), top);
	}
}
