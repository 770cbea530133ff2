/*
 * Emoji span used for ImMsg text; it looks up its drawable through IconResources in the same way
 * EmojiSpan does.
 */
package com.welvevia.tt.ui.channel;

import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.welvevia.tt.model.IconResources;
import com.welvevia.tt.ui.app.MyApplication;

class ImEmojiSpan extends DynamicDrawableSpan {
	final ChannelMessage message;
	final int resId;

	ImEmojiSpan(ChannelMessage message, int align, int resId) {
		super(align);
		this.message = message;
		this.resId = resId;
	}

	/**
	 * A new Drawable is loaded on every request and given bounds equal to its intrinsic size.
	 */
	@Override
	public Drawable getDrawable() {
		Drawable d = MyApplication.getInstance().getResources()
				.getDrawable(IconResources.getIconRes(this.resId));
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		return d;
	}
}
