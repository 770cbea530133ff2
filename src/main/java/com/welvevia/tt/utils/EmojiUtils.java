package com.welvevia.tt.utils;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.welvevia.tt.model.IconResources;
import com.welvevia.tt.ui.app.MyApplication;

/**
 * Emoji text: an emoji travels in messages as the tag 【/index】, which BiaoqingItemInfo parses
 * back into the icon of IconResources.
 */
public class EmojiUtils {

	/**
	 * The tag for one emoji index, shown as its icon, e.g. 12 gives "【/12】".
	 */
	public static CharSequence getFaceText(int index) {
		String tag = "【/" + index + "】";
		SpannableString text = new SpannableString(tag);
		Drawable d = MyApplication.getAppContext().getResources().getDrawable(IconResources.getIconRes(index));
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		text.setSpan(new ImageSpan(d), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return text;
	}
}
