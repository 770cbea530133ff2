/*
 * Holds one channel chat entry and renders it lazily. Each factory fills the fields its packet
 * type provides and sets the MessageType. buildSpannable turns the fields into displayText once,
 * and buildMarquee turns them into marqueeText once. In both, placeholder substrings such as
 * "[wealth]" and "[emoji]" are covered by DynamicDrawableSpans so they draw as icons. reset clears
 * the core fields and displayText so the object can be reused.
 */
package com.welvevia.tt.ui.channel;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.recv.ChannelPublicChatRecv;
import com.welvevia.tt.bean.json.recv.NotifySendGiftRecv;
import com.welvevia.tt.bean.json.recv.PresentSingerFlowerRecv;
import com.welvevia.tt.utils.BillVipCommonDefiner;
import com.welvevia.tt.utils.GiftHelper;

import java.util.Date;
import java.util.List;

public class ChannelMessage {

	public String sender;
	/**
	 * Built once by buildMarquee; reset does not clear this field.
	 */
	public CharSequence marqueeText;
	public String text;
	public Date time;
	public MessageType type = MessageType.Msg;
	public int giftId;
	public int count;
	public int vipLevel;
	public int vipState;
	public int wealthLevel;
	public int wealthStar;

	/**
	 * Cached list rendering; null means buildSpannable has not run since creation or since the
	 * last reset.
	 */
	public CharSequence displayText;

	public static ChannelMessage fromChat(ChannelPublicChatRecv packet) {
		ChannelMessage msg = new ChannelMessage();
		msg.sender = packet.srcName;
		// The packet timestamp is in seconds. Multiplying by 1000L uses long arithmetic, so values
		// such as 1,000,000,000 seconds do not overflow int on the way to milliseconds.
		msg.time = new Date(packet.timestamp * 1000L);
		msg.text = packet.text;
		msg.wealthLevel = packet.wealthLevel;
		msg.wealthStar = packet.wealthStar;
		msg.type = MessageType.Msg;
		return msg;
	}

	public static ChannelMessage fromGift(NotifySendGiftRecv packet) {
		ChannelMessage msg = new ChannelMessage();
		msg.sender = packet.sendName;
		msg.text = "送出";
		// No timestamp is taken from the gift packet; the local receive time is used instead.
		msg.time = new Date();
		msg.type = MessageType.Gift;
		msg.giftId = packet.itemId;
		msg.count = packet.itemNums;
		msg.wealthLevel = packet.wealthLevel;
		msg.wealthStar = packet.wealthStar;
		return msg;
	}

	public static ChannelMessage fromFlower(PresentSingerFlowerRecv packet) {
		ChannelMessage msg = new ChannelMessage();
		msg.sender = packet.presenterName;
		msg.time = new Date();
		msg.text = "送出";
		msg.count = packet.flowerNum;
		msg.type = MessageType.Flower;
		msg.wealthLevel = packet.wealthLevel;
		msg.wealthStar = packet.wealthStar;
		msg.vipState = packet.wdVipState;
		msg.vipLevel = packet.dwVipLevel;
		return msg;
	}

	/**
	 * The sender is empty; the ImMsg branch of buildSpannable never reads it.
	 */
	public static ChannelMessage fromText(String text) {
		ChannelMessage msg = new ChannelMessage();
		msg.sender = "";
		msg.text = text;
		msg.type = MessageType.ImMsg;
		return msg;
	}

	public void buildSpannable() {
		// Once built, the result is kept even if fields change, until reset clears displayText.
		if (displayText != null)
			return;

		if (type == MessageType.Gift || type == MessageType.Flower) {
			// Layout: optional "[wealth]", then the sender and ":\n", the text, "[emoji]", a space
			// and the count. For sender "A", text of 2 characters and count 3, the string is
			// 8+3+2+7+2 = 22 characters long.
			String senderHead = sender + ":\n";
			String thisString = senderHead + text;
			int wealthResId = GiftHelper.getWealthResId(wealthLevel, wealthStar);
			String emoji = "[emoji]";
			String numberString = " " + count;
			String wealthString = "[wealth]";
			thisString += emoji;
			if (wealthResId != 0)
				thisString = wealthString + thisString;
			thisString += numberString;
			SpannableString ss = new SpannableString(thisString);

			if (wealthResId != 0) {
				{
					DynamicDrawableSpan span = new GiftWealthSpan(this, DynamicDrawableSpan.ALIGN_BOTTOM,
							wealthResId);
					ss.setSpan(span, 0, wealthString.length(),
							Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				}

				ForegroundColorSpan colorSpan = new ForegroundColorSpan(
						Color.parseColor("#a0a0a0"));
				// textEnd is the end of the sender head. In the 22-character example it is
				// 22-2-7-2 = 11, so the grey 12sp span covers offsets 8 to 11.
				int textEnd = thisString.length() - text.length()
						- emoji.length() - numberString.length();
				ss.setSpan(colorSpan, wealthString.length(), textEnd,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				ss.setSpan(new AbsoluteSizeSpan(12, true),
						wealthString.length(), textEnd,
						Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			} else {
				ForegroundColorSpan colorSpan = new ForegroundColorSpan(
						Color.parseColor("#a0a0a0"));
				int textEnd = thisString.length() - text.length()
						- emoji.length() - numberString.length();
				ss.setSpan(colorSpan, 0, textEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				ss.setSpan(new AbsoluteSizeSpan(12, true), 0, textEnd,
						Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}

			// Gift icons come from the gift id. Flower icons depend on whether the sender's vip
			// state counts as current.
			int iconRes = 0;
			if (type == MessageType.Gift) {
				iconRes = GiftHelper.getGiftIconResId(giftId);
			} else if (type == MessageType.Flower) {
				if (BillVipCommonDefiner.isVipNow(vipState)) {
					iconRes = R.drawable.fiftycoin_big_icon;
				} else {
					iconRes = R.drawable.flower_special_icon;
				}
			}
			// When no icon resolves, the "[emoji]" placeholder stays as plain text.
			if (iconRes != 0) {
				DynamicDrawableSpan span = new GiftIconSpan(this, DynamicDrawableSpan.ALIGN_BOTTOM,
						iconRes);
				ss.setSpan(span, thisString.length() - emoji.length()
						- numberString.length(), thisString.length()
						- numberString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}

			{
				ForegroundColorSpan colorSpan = new ForegroundColorSpan(
						Color.parseColor("#ff0000"));
				// The count is styled last: red, 16sp, bold italic, from the space before it to
				// the end.
				int begin = thisString.length() - numberString.length();
				ss.setSpan(colorSpan, begin, thisString.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				ss.setSpan(new AbsoluteSizeSpan(16, true), begin,
						thisString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				ss.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), begin,
						thisString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}
			displayText = ss;
		} else if (type == MessageType.ImMsg) {
			// Each 【i…】 marker, matched up to the first closing bracket, becomes a fixed label.
			// This happens before emoji parsing, so the item offsets refer to the replaced string.
			String replaced = text.replaceAll("【i.*?】", "[图片]");
			SpannableString spannableString = new SpannableString(replaced);
			List<BiaoqingItemInfo> infos = BiaoqingItemInfo
					.parseItems(replaced);
			for (BiaoqingItemInfo info : infos) {
				ImEmojiSpan es = new ImEmojiSpan(this, DynamicDrawableSpan.ALIGN_BOTTOM, info.value);
				// info.end is used as an inclusive index, hence the +1 for the exclusive span end.
				spannableString.setSpan(es, info.begin, info.end + 1,
						Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}
			displayText = spannableString;
		} else {
			// Msg and Marquee types end up here. They get the same grey sender head as gifts but
			// no icon or count.
			String senderHead = sender + ":\n";
			String thisString = senderHead + text;
			int wealthResId = GiftHelper.getWealthResId(wealthLevel, wealthStar);
			String wealthString = "[wealth]";
			if (wealthResId != 0)
				thisString = wealthString + thisString;
			SpannableString ss = new SpannableString(thisString);

			if (wealthResId != 0) {
				{
					DynamicDrawableSpan span = new WealthSpan(this, DynamicDrawableSpan.ALIGN_BOTTOM,
							wealthResId);
					ss.setSpan(span, 0, wealthString.length(),
							Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				}

				ForegroundColorSpan colorSpan = new ForegroundColorSpan(
						Color.parseColor("#a0a0a0"));
				// For "[wealth]A:\nhi", 13 characters, textEnd is 13-2 = 11, so only "A:\n" turns
				// grey.
				int textEnd = thisString.length() - text.length();
				ss.setSpan(colorSpan, wealthString.length(), textEnd,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				ss.setSpan(new AbsoluteSizeSpan(12, true),
						wealthString.length(), textEnd,
						Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			} else {
				ForegroundColorSpan colorSpan = new ForegroundColorSpan(
						Color.parseColor("#a0a0a0"));
				int textEnd = thisString.length() - text.length();
				ss.setSpan(colorSpan, 0, textEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				ss.setSpan(new AbsoluteSizeSpan(12, true), 0, textEnd,
						Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}

			// Emoji are parsed from the full string, so their offsets already include the wealth
			// prefix and the sender head.
			List<BiaoqingItemInfo> infos = BiaoqingItemInfo
					.parseItems(thisString);
			for (BiaoqingItemInfo info : infos) {
				EmojiSpan es = new EmojiSpan(this, DynamicDrawableSpan.ALIGN_BOTTOM, info.value);
				ss.setSpan(es, info.begin, info.end + 1,
						Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}

			displayText = ss;
		}
	}

	/**
	 * The sender is joined to the text with no ":\n". Msg and ImMsg give a plain String, and every
	 * other type gets the icon-and-count tail.
	 */
	public void buildMarquee() {
		if (marqueeText != null)
			return;

		String senderHead = sender;
		String thisString = senderHead + text;

		// Every type except Msg and ImMsg gets the icon and count tail, including Marquee.
		if (type != MessageType.Msg && type != MessageType.ImMsg) {
			String emoji = "[emoji]";
			String numberString = " " + count;
			thisString += emoji;
			thisString += numberString;
			marqueeText = new SpannableString(thisString);
			SpannableString ss = (SpannableString) marqueeText;
			{
				ForegroundColorSpan colorSpan = new ForegroundColorSpan(
						Color.parseColor("#696969"));
				// textEnd covers the sender and the text, so both turn grey at 15sp, unlike
				// buildSpannable, where only the head turns grey.
				int textEnd = thisString.length() - emoji.length()
						- numberString.length();
				ss.setSpan(colorSpan, 0, textEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				ss.setSpan(new AbsoluteSizeSpan(15, true), 0, textEnd,
						Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}

			int iconRes = 0;
			if (type == MessageType.Gift) {
				iconRes = GiftHelper.getGiftIconResId(giftId);
			} else if (type == MessageType.Flower) {
				if (BillVipCommonDefiner.isVipNow(vipState)) {
					iconRes = R.drawable.fiftycoin_big_icon;
				} else {
					iconRes = R.drawable.flower_special_icon;
				}
			}

			if (iconRes != 0) {
				DynamicDrawableSpan span = new MarqueeGiftIconSpan(this, DynamicDrawableSpan.ALIGN_BOTTOM,
						iconRes);
				ss.setSpan(span, thisString.length() - emoji.length()
						- numberString.length(), thisString.length()
						- numberString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}

			{
				ForegroundColorSpan colorSpan = new ForegroundColorSpan(
						Color.parseColor("#ff0000"));
				int begin = thisString.length() - numberString.length();
				ss.setSpan(colorSpan, begin, thisString.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				ss.setSpan(new AbsoluteSizeSpan(16, true), begin,
						thisString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				ss.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), begin,
						thisString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}
		} else {
			// A plain String carries no spans, so Msg and ImMsg marquees show unstyled text.
			marqueeText = thisString;
		}
	}

	/**
	 * Clears what buildSpannable reads plus displayText. marqueeText, time and the wealth and vip
	 * fields keep their old values.
	 */
	public void reset() {
		sender = null;
		text = null;
		type = null;
		giftId = 0;
		count = 0;
		displayText = null;
	}

}
