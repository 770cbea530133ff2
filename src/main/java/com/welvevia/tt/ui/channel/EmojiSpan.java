/*
 * Inline icon span for emoji in list messages. The stored id is mapped through IconResources to a
 * drawable resource, which is loaded from the application's resources.
 */
package com.welvevia.tt.ui.channel;

import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.welvevia.tt.model.IconResources;
import com.welvevia.tt.ui.app.MyApplication;

class EmojiSpan extends DynamicDrawableSpan {
	final ChannelMessage message;
	final int resId;

	EmojiSpan(ChannelMessage message, int align, int resId) {
		super(align);
		this.message = message;
		this.resId = resId;
	}

	/**
	 * Loads a new Drawable on every call; its intrinsic size sets the space the span takes in the
	 * line.
	 */
	@Override
	public Drawable getDrawable() {
		Drawable d = MyApplication.getInstance().getResources().
				getDrawable(IconResources.getIconRes(this.resId));
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		return d;
	}
}
