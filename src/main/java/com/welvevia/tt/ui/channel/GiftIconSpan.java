package com.welvevia.tt.ui.channel;

import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.welvevia.tt.ui.app.MyApplication;

/**
 * Gift or flower icon of a gift or flower line; resId is a drawable id and is used as it is.
 */
class GiftIconSpan extends DynamicDrawableSpan {
	final int resId;

	/** message is the line the icon stands in; the icon needs only resId. */
	GiftIconSpan(Object message, int align, int resId) {
		super(align);
		this.resId = resId;
	}

	@Override
	public Drawable getDrawable() {
		Drawable d = MyApplication.getInstance().getResources().getDrawable(this.resId);
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		return d;
	}
}
