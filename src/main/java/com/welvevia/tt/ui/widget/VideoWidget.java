/*
 * A SurfaceView that draws bitmaps scaled to the screen width. showBitmap locks the surface canvas
 * and builds a scale matrix from the first bitmap's width. It reuses that matrix for later frames
 * until setInitImage or updateLayout clears it. Surface creation draws a default background.
 * holder, paint and extraWidth are set only in onFinishInflate, so drawing relies on the view
 * having been inflated.
 */
package com.welvevia.tt.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.welvevia.tt.R;
import com.welvevia.tt.utils.BitmapUtils;

import org.liushui.mycommons.android.McApplication;
import org.liushui.mycommons.android.util.McImageUtil;

/**
 * 视频渲染的SurfaceView
 *
 */
public class VideoWidget extends SurfaceView implements SurfaceHolder.Callback {

	SurfaceHolder holder;

	/**
	 * Null means the next showBitmap computes a new scale.
	 */
	Matrix matrix;

	Paint paint;

	/**
	 * The width of the room_member_on_way_small drawable plus 100 px; landscape scaling leaves out
	 * 1.5 times this.
	 */
	int extraWidth;

	/**
	 * 是否横屏
	 */
	boolean landscape = false;

	public VideoWidget(final Context context) {
		super(context);
	}

	public VideoWidget(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public VideoWidget(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 设置默认缩略图
	 */
	public void showDefault() {
		setInitImage(R.drawable.bg_room_chat_back);
	}

	public void showBitmap(final Bitmap bitmap) {
		int bitmapWidth = 0;

		Canvas canvas = null;
		try {
			synchronized (holder) {
				canvas = holder.lockCanvas();

				if (matrix == null) {
					bitmapWidth = bitmap.getWidth();
					float scale;

					// Scaling fits only the width. Portrait fills SCREEN_WIDTH, for example 1080 /
					// 540 = 2.0. Landscape uses SCREEN_HEIGHT less 1.5 * extraWidth, for example
					// (1920 - 240) / 840 = 2.0 with extraWidth 160. The same factor on both axes
					// keeps the aspect ratio.
					if (landscape) {
						scale = ((McApplication.SCREEN_HEIGHT - extraWidth * 1.5f) * 1.0f) / bitmapWidth;
					}
					else {
						scale = (McApplication.SCREEN_WIDTH * 1.0f) / bitmapWidth;
					}
					matrix = new Matrix();
					matrix.setScale(scale, scale);
				}

				// lockCanvas gives null when the surface is not ready; the frame is then skipped,
				// but the newly built matrix is kept.
				if (canvas != null) {
					canvas.drawBitmap(bitmap, matrix, paint);
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			// Only a canvas that was actually locked is unlocked and posted.
			if (canvas != null) {
				holder.unlockCanvasAndPost(canvas);
			}
		}

	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		holder = this.getHolder();
		holder.addCallback(this);

		paint = new Paint();
		paint.setAntiAlias(true);
		extraWidth = BitmapUtils.getDrawableWidth(getContext(), R.drawable.room_member_on_way_small) + 100;
	}

	/**
	 * 设置图
	 * 
	 * @param resId 资源id
	 */
	void setInitImage(final int resId) {
		// Clearing the matrix before and after gives the default image its own scale and makes the
		// next real frame compute a fresh one.
		matrix = null;
		showBitmap(McImageUtil.drawableToBitmap(getContext().getResources().getDrawable(resId)));
		matrix = null;
	}

	public void setIsLand(final boolean isLand) {
		landscape = isLand;
	}

	/**
	 * Drops the kept scale, so the next frame is scaled for the current orientation.
	 */
	public void updateLayout() {
		matrix = null;
	}

	@Override
	public void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {

	}

	@Override
	public void surfaceCreated(final SurfaceHolder holder) {
		setInitImage(R.drawable.bg_room_chat_back);
	}

	@Override
	public void surfaceDestroyed(final SurfaceHolder holder) {
	}
}
