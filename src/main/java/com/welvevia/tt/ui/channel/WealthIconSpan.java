package com.welvevia.tt.ui.channel;

import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.welvevia.tt.ui.app.MyApplication;

/**
 * Wealth icon in front of a private chat line; resId is a drawable id and is used as it is.
 */
class WealthIconSpan extends DynamicDrawableSpan {
	final ChatMessage message;
	final int resId;

	WealthIconSpan(ChatMessage message, int align, int resId) {
		super(align);
		this.message = message;
		this.resId = resId;
	}

	@Override
	public Drawable getDrawable() {
		Drawable d = MyApplication.getInstance().getResources().getDrawable(this.resId);
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		return d;
	}
}
