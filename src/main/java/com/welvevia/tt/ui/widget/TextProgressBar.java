/*
 * Draws the progress percentage as white, 35-pixel text centered over a ProgressBar; setProgress
 * updates the text before the bar redraws.
 */
package com.welvevia.tt.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 
 * 带进度的ProgressBar
 * 
 */
public class TextProgressBar extends ProgressBar {
	String text;

	Paint paint;

	public TextProgressBar(final Context context) {
		super(context);
		initPaint();
	}

	public TextProgressBar(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public TextProgressBar(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		

		initPaint();
	}

	/**
	 * 初始化画笔的字号、颜色 
	 */
	private void initPaint() {
		paint = new Paint();
		paint.setTextSize(35);
		paint.setColor(Color.WHITE);
	}

	private void setText(final int progress) {
		// Integer division truncates: progress 45 of max 200 gives 4500 / 200 = 22, shown as
		// "22%". getMax() must not be zero.
		int percent = (progress * 100) / this.getMax();
		text = String.valueOf(percent) + "%";
	}

	@Override
	protected synchronized void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		Rect rect = new Rect();
		this.paint.getTextBounds(this.text, 0, this.text.length(), rect);
		// Offsets by the center of the text bounds so the text lands centered. Bounds are relative
		// to the baseline, so for bounds with top -26 and bottom 0 in a 60-high bar, y = 30 + 13 =
		// 43.
		int x = (getWidth() / 2) - rect.centerX();
		int y = (getHeight() / 2) - rect.centerY();
		canvas.drawText(this.text, x, y, this.paint);
	}

	@Override
	public synchronized void setProgress(final int progress) {
		// The text is set before the superclass call so that any redraw it triggers uses the new
		// percentage.
		setText(progress);
		super.setProgress(progress);
	}
}
