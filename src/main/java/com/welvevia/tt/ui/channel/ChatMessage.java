/*
 * One chat line built from a ChannelPrivateChatRecv, with its styled text cached in spannedText.
 * When the sender id equals the current user's id, fromRecv marks the message as self and names
 * the receiver instead of the sender. buildSpannedText adds an optional wealth marker, greys and
 * shrinks everything before the message body, and puts an icon over each emoticon token. It builds
 * only once, until clearCache drops the cache.
 */
package com.welvevia.tt.ui.channel;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.welvevia.tt.bean.json.recv.ChannelPrivateChatRecv;
import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.utils.GiftHelper;

import java.util.Date;

public class ChatMessage {
	public String senderName;
	public String text;
	public int wealthLevel;
	public int wealthStar;
	public boolean isSelf;
	public Date timestamp;
	public CharSequence spannedText; // 缓存

	public static ChatMessage fromRecv(ChannelPrivateChatRecv recv) {
		ChatMessage message = new ChatMessage();
		// The received timestamp is in seconds; multiplying by the long 1000 gives milliseconds
		// for Date without int overflow.
		message.timestamp = new Date(recv.timestamp * 1000l);
		message.text = recv.text;
		message.wealthLevel = recv.wealthLevel;
		message.wealthStar = recv.wealthStar;
		if (recv.srcShowID == ImUserManager.getInstance().getUserId()) {
			message.isSelf = true;
			message.senderName = recv.desName;
		} else {
			message.isSelf = false;
			message.senderName = recv.srcName;
		}

		return message;
	}

	public void buildSpannedText() {
		if (spannedText == null) {
			String textToSet;
			if (isSelf) {
				textToSet = "" + senderName + "" + text;
			} else {
				textToSet = senderName + "" + text;
			}

			int wealthResId = GiftHelper.getWealthResId(wealthLevel, wealthStar);
			if (wealthResId != 0) {
				textToSet = "[wealth]" + textToSet;
			}

			SpannableString spannable = new SpannableString(textToSet);
			int end = 0;

			// wealth icon
			if (wealthResId != 0) {
				end = "[wealth]".length();
				spannable.setSpan(new WealthIconSpan(this, 0, wealthResId), 0, end, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
			}

			// 给可能的文字染色和字号
			String prompt = "#a0a0a0";
			int start = end;
			// Everything before the body is the styled prefix. For a 15-character string with a
			// 2-character body and a wealth marker, the grey 12dp span runs from 8 to 13.
			end = textToSet.length() - text.length();
			spannable.setSpan(new ForegroundColorSpan(Color.parseColor(prompt)), start, end,
					SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannable.setSpan(new AbsoluteSizeSpan(12, true), start, end, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

			// emoticon icons
			for (BiaoqingItemInfo info : BiaoqingItemInfo.parseItems(textToSet)) {
				// info.end is treated as inclusive, hence the +1 for the exclusive end that
				// setSpan expects.
				spannable.setSpan(new IconSpan(this, 0, info.value), info.begin, info.end + 1,
						SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
			}
			spannedText = spannable;
		}
	}

	public void clearCache() {
		senderName = null;
		text = null;
		spannedText = null;
	}
}
