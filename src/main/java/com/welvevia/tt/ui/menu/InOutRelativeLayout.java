/*
 * RelativeLayout that shows or hides itself around a MenuAnimationSet. It becomes visible when the
 * set starts and becomes GONE when a set with direction OUT ends; any other direction leaves it
 * visible. startAnimation stores the latest animation so the start and end callbacks can check its
 * type and direction. Other animation types leave visibility unchanged.
 */
package com.welvevia.tt.ui.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.welvevia.tt.ui.menu.anim.AnimDirection;
import com.welvevia.tt.ui.menu.anim.MenuAnimationSet;

/**
 * 可以动画进出的RelativeLayout，它可以根据动画，自动隐藏或者显示自己
 *
 */
public class InOutRelativeLayout extends RelativeLayout {
	private Animation animation;

	public InOutRelativeLayout(Context context) {
		super(context);
	}

	public InOutRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InOutRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onAnimationEnd() {
		super.onAnimationEnd();
		
		if (animation instanceof MenuAnimationSet) {
			// Only OUT hides the layout, so a set with any other direction ends visible.
			boolean isIn = ((MenuAnimationSet)animation).direction != AnimDirection.OUT;
			
			this.setVisibility(isIn ? VISIBLE : GONE);
		}
	}
	
	@Override
	protected void onAnimationStart() {
		super.onAnimationStart();
		
		if (animation instanceof MenuAnimationSet) {
			this.setVisibility(VISIBLE);
		}
	}
	
	@Override
	public void startAnimation(Animation animation) {
		super.startAnimation(animation);
		
		this.animation = animation;
		// Requests a redraw of the entire view hierarchy, not just this layout.
		getRootView().postInvalidate();
	}
	
	
}
