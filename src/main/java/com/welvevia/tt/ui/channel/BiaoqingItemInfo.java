/*
 * Finds emoticon tags in a string (a '【' immediately followed by '/', then digits, then '】') and
 * returns one item per tag holding the tag's start index, end index and parsed integer.
 */
package com.welvevia.tt.ui.channel;

import java.util.ArrayList;
import java.util.List;

public class BiaoqingItemInfo {
	public int begin;
	public int end;
	public int value;
	
	// Collects tags of the form 【/number】 together with their positions in the text
	public static List<BiaoqingItemInfo> parseItems(String src) {
		List<BiaoqingItemInfo> items = new ArrayList<BiaoqingItemInfo>();
		BiaoqingItemInfo item = null;
		int flag = 1;
		for(int i = 0; i < src.length(); i++) {
			char c = src.charAt(i);
			if( c == '【') {
				item = new BiaoqingItemInfo();
				flag = 1;
				item.begin = i;
			}
			// A slash only counts when the character just before it is '【', so "【a/5】" is not a
			// tag. The '】' check below needs flag 2, so a stray '】' is ignored.
			if(c == '/' && i - 1 >= 0 && src.charAt(i - 1) == '【') {
				flag = 2;
			}
			if(c == '】' && flag == 2) {
				flag = 3;
				item.end = i;
				// The begin + 2 offset skips '【' and '/'. For "ab【/12】", begin is 2 and end is 6,
				// so substring(4, 6) gives "12" and value is 12. Non-numeric content such as
				// "【/ab】" fails parsing and is dropped.
				String s = src.substring(item.begin + 2, item.end);
				try{
					item.value = Integer.parseInt(s);
					items.add(item);
				}catch (Exception e) {
					item = null;
				}
			}
		}
		return items;
	}
	
	@Override
	public String toString() {
		return "BiaoqingItemInfo [begin=" + begin + ", end=" + end + ", value=" + value + "]";
	}
}
