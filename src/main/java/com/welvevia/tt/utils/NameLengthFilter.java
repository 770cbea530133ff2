/*
 * Limits input length by a weighted count. Each character in the regex range (CJK ideographs)
 * weighs 3, and every other character weighs 1. filter adds the weight of the text that would
 * remain to the weight of the inserted text, and rejects the whole insertion when the sum exceeds
 * the maximum.
 */
package com.welvevia.tt.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NameLengthFilter implements InputFilter {
	String regEx = "[\\u4e00-\\u9fa5]";
	int MAX_EN;

	public NameLengthFilter(int max) {
		MAX_EN = max;
	}

	private int getChineseCount(String str) {
		int count = 0;
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		while (m.find()) {
			// The pattern has no groups, so groupCount() is 0 and each match adds exactly one.
			for (int i = 0; i <= m.groupCount(); i++) {
				count = count + 1;
			}
		}
		return count;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		// The range dstart..dend is replaced, so it is not counted; only start..end is inserted.
		String kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length());
		String added = source.subSequence(start, end).toString();
		int destCount = kept.length()
				+ getChineseCount(kept) * 2;
		int sourceCount = added.length()
				+ getChineseCount(added) * 2;
		// Example: with a maximum of 10, kept text "ab" weighs 2 and one inserted ideograph weighs
		// 3, so the total of 5 is accepted. Returning "" drops the entire insertion rather than
		// trimming it.
		if (destCount + sourceCount > MAX_EN) {
			return "";
		} else {
			return source.subSequence(start, end);
		}
	}

}
