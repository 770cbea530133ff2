/*
 * Converts a level into an ordered list of badge drawables, largest unit first. The list's size is
 * the number of icons to draw.
 */
package com.welvevia.tt.utils;

import com.welvevia.tt.R;

import java.util.ArrayList;
import java.util.List;

public class TTLevelShowHelper {
	
	/**
	 * 每16级一个太阳，余下每4级一个王冠，再余下每级一个星星
	 */
	
	static int []levelIcon = {
		R.drawable.par_hy_taiyang,
		R.drawable.par_hy_wangguan,
		R.drawable.par_hy_xingxing,
	};
	
	/**
	 * 将等级解析为图标列表
	 * @param level
	 * @return 每个元素为一个图标资源，size表示图标的个数
	 */
	public static List<Integer> parseLevel2Icon(int level) {
		// Example: level 23 gives 23/16 = 1 sun, (23%16)/4 = 1 crown and 7%4 = 3 stars, so four
		// icons. Zero or negative levels give an empty list, because Java division truncates
		// toward zero.
		int iTaiyang = level / 16;
		int iWangGuan = (level % 16) / 4;
		int iXingxing = (level % 16) % 4;
		List<Integer> result = new ArrayList<Integer>(); 
		for (int i = 0; i < iTaiyang; i++) {
			result.add(levelIcon[0]);
		}
		for (int i = 0; i < iWangGuan; i++) {
			result.add(levelIcon[1]);
		}
		for (int i = 0; i < iXingxing; i++) {
			result.add(levelIcon[2]);
		}
		return result;
	}

}
