/*
 * Drawable that paints a bitmap clipped to a circle, using a clamped bitmap shader on an
 * anti-aliased paint. The diameter is the bitmap's shorter side, and it is reported as both
 * intrinsic width and height, so the drawable is square.
 */
package com.welvevia.tt.ui.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CircleDrawable extends Drawable {
    private Paint paint;
    private Bitmap bitmap;
    private int diameter;

    public CircleDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(bitmapShader);
        diameter = Math.min(this.bitmap.getWidth(), this.bitmap.getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        // The circle is anchored at the top-left corner and ignores the drawable's bounds. For a
        // 120x80 bitmap the diameter is 80, so center and radius are 40 and the circle covers the
        // left 80 pixels. For an odd diameter such as 81, integer division still gives 40.
        int center = diameter / 2;
        canvas.drawCircle(center, center, center, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because pixels outside the circle are left unpainted.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return diameter;
    }

    @Override
    public int getIntrinsicHeight() {
        return diameter;
    }
}
