/*
 * A RelativeLayout that pairs a ViewPagerWidget with a row of dot indicators beneath it.
 * onFinishInflate finds both children by id. setAdapterAndDots installs the adapter and moves to
 * the start page. It then rebuilds one dot per page with the start page's dot selected, and
 * installs a WidgetViewPagerListener built from this layout. pageChangeListener is only stored and
 * returned here.
 */
package com.welvevia.tt.ui.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welvevia.tt.R;

import org.liushui.mycommons.android.util.McDimenUtil;

/**
 * 有下方圆点的ViewPager
 *
 */
public class WidgetViewPager extends RelativeLayout {
	LinearLayout dotContainer;

	ViewPagerWidget viewPager;

	OnPageChangeListener pageChangeListener;

	/**
	 * Stays -1 until an adapter is set.
	 */
	int currentPosition = -1;

	Context context;

	public WidgetViewPager(final Context context) {
		super(context);
		this.context = context;
	}

	public WidgetViewPager(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public WidgetViewPager(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * 设置adapter和下方的圆点
	 * 
	 * @param adapter
	 * @param position 初始化的位置
	 */
	public void setAdapterAndDots(final PagerAdapter adapter, final int position) {
		// Nothing happens before onFinishInflate has found the pager.
		if (viewPager != null) {
			viewPager.setAdapter(adapter);

			// -1 leaves the pager on its first page but stores the page count: with 4 pages,
			// currentPosition becomes 4 while dot 0 is selected. Position 2 moves to page 2, and
			// sets currentPosition to 2 and selects dot 2.
			if (position == -1) {
				currentPosition = adapter.getCount();
			}
			else {
				currentPosition = position;
				viewPager.setCurrentItem(position);
			}

			// Old dots are removed so the dot count always matches the new adapter.
			dotContainer.removeAllViews();

			// 5 dp on each side of every dot.
			int margins = McDimenUtil.dp2Px(5);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			params.setMargins(margins, 0, margins, 0);
			for (int i = 0; i < adapter.getCount(); ++i) {
				ImageView image = new ImageView(context);

				// The dot of the initial position (the first one for -1) starts as the selected one.
				if (i == Math.max(position, 0)) {
					image.setBackgroundResource(R.drawable.indicator_bg_selected);
				}
				else {
					image.setBackgroundResource(R.drawable.indicator_bg_default);
				}
				dotContainer.addView(image, params);
			}
			viewPager.setOnPageChangeListener(new WidgetViewPagerListener(this));
		}

	}

	public OnPageChangeListener getOnPageChangeListener() {
		return pageChangeListener;
	}

	public LinearLayout getViewGroupDot() {
		return dotContainer;
	}

	public ViewPagerWidget getViewPager() {
		return viewPager;
	}

	@Override
	protected void onFinishInflate() {
		// The inflated layout must contain children with ids mViewPager and
		// mViewPagerDotContainer.
		viewPager = (ViewPagerWidget) findViewById(R.id.mViewPager);
		dotContainer = (LinearLayout) findViewById(R.id.mViewPagerDotContainer);
	}

	public void setAdapter(final PagerAdapter adapter) {
		setAdapterAndDots(adapter, -1);
	}

	public void setOnPageChangeListener(final OnPageChangeListener listener) {
		this.pageChangeListener = listener;
	}
}
