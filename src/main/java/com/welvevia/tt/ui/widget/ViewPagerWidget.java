/*
 * A ViewPager whose touch interception can be switched off by a ValidityChecker.
 */
package com.welvevia.tt.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以禁止拦截触摸事件的ViewPager
 * 
 *
 */
public class ViewPagerWidget extends ViewPager {
	ValidityChecker interceptCallback;

	public ViewPagerWidget(final Context context) {
		super(context);
	}

	public ViewPagerWidget(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public ValidityChecker getOnChildInterceptTouch() {
		return interceptCallback;
	}

	@Override
	public boolean onInterceptTouchEvent(final MotionEvent ev) {
		// While the checker reports valid, the pager never intercepts, so touches reach its
		// children instead of turning pages. With no checker, or with an invalid result, normal
		// ViewPager interception applies.
		if (interceptCallback != null) {
			if (interceptCallback.isValid()) {
				return false;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	public void setOnChildInterceptTouch(final ValidityChecker checker) {
		interceptCallback = checker;
	}
}
