/*
 * ImageButton that makes itself visible when a MenuAnimationSet starts. When the set ends, it
 * stays visible unless the set's direction is OUT, in which case it becomes GONE. startAnimation
 * records the latest animation so the start and end callbacks can check its type and direction.
 * Other animation types leave visibility unchanged.
 */
package com.welvevia.tt.ui.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.ImageButton;

import com.welvevia.tt.ui.menu.anim.AnimDirection;
import com.welvevia.tt.ui.menu.anim.MenuAnimationSet;

/**
 * 关于动画结束后隐藏或显示自己的ImageButton
 *
 */
public class InOutImageButton extends ImageButton {
	private Animation animation;

	public InOutImageButton(Context context) {
		super(context);
	}

	public InOutImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InOutImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onAnimationEnd() {
		super.onAnimationEnd();
		
		if (animation instanceof MenuAnimationSet) {
			// Any direction other than OUT counts as inward and keeps the button visible.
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
		// Asks the whole view hierarchy to redraw, not just this button.
		getRootView().postInvalidate();
	}
	
	
}
