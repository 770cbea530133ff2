/*
 * Shows a spinning loading icon. Each constructor adds an ImageView that fills the layout and
 * starts the rotate_loading animation on it immediately. The linear interpolator keeps the
 * rotation at a constant speed.
 */
package com.welvevia.tt.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvevia.tt.R;

/**
 * 旋转加载
 * 
 *
 */
public class LoadingRotateLinearLayout extends LinearLayout {
	private Context context;
	
	public LoadingRotateLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		startLoadingAnimation();
	}

	public LoadingRotateLinearLayout(Context context) {
		super(context);
		this.context = context;
		startLoadingAnimation();
	}

	private void startLoadingAnimation() {
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_loading);
		animation.setInterpolator(new LinearInterpolator());
		
		// FILL_PARENT in both directions makes the icon take the whole layout; every constructor
		// call adds exactly one such child.
		LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		ImageView imageView = new ImageView(context);
		
		imageView.setImageResource(R.drawable.ic_small_load);
		imageView.clearAnimation();
		imageView.startAnimation(animation);
		
		addView(imageView, layoutParams);
	}

}
