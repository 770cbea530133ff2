/*
 * Image span that maps its id through IconResources.getIconRes and loads the drawable from the
 * application resources each time it is asked. Bounds are set to the intrinsic size because the
 * span measures and draws with the drawable's bounds.
 */
package com.welvevia.tt.ui.channel;

import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.welvevia.tt.model.IconResources;
import com.welvevia.tt.ui.app.MyApplication;

class IconSpan extends DynamicDrawableSpan {
	final int resId;
	final ChatMessage owner;

	IconSpan(ChatMessage owner, int verticalAlignment, int resId) {
		super(verticalAlignment);
		this.owner = owner;
		this.resId = resId;
	}

	@Override
	public Drawable getDrawable() {
		Drawable d = MyApplication.getInstance().getResources().getDrawable(IconResources.getIconRes(resId));
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		return d;
	}
}
