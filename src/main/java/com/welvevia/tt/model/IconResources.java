/*
 * Static table from a zero-based avatar index to a drawable id, filled once when the class loads
 * and read through getIconRes. Index n maps to ico_avatar_(n+61), so 0 gives ico_avatar_61 and 49
 * gives ico_avatar_110.
 */
package com.welvevia.tt.model;

import android.util.SparseIntArray;

import com.welvevia.tt.R;

public class IconResources {

	/**
	 * Public and mutable, so a put made anywhere else changes what getIconRes returns for every
	 * caller.
	 */
	public static SparseIntArray iconIds = new SparseIntArray();

	static {
		// Keys run without gaps from 0 to 49, fifty entries in all; a new avatar needs its key and
		// its drawable number extended together.
		iconIds.put(0, R.drawable.ico_avatar_61);
		iconIds.put(1, R.drawable.ico_avatar_62);
		iconIds.put(2, R.drawable.ico_avatar_63);
		iconIds.put(3, R.drawable.ico_avatar_64);
		iconIds.put(4, R.drawable.ico_avatar_65);
		iconIds.put(5, R.drawable.ico_avatar_66);
		iconIds.put(6, R.drawable.ico_avatar_67);
		iconIds.put(7, R.drawable.ico_avatar_68);
		iconIds.put(8, R.drawable.ico_avatar_69);
		iconIds.put(9, R.drawable.ico_avatar_70);
		iconIds.put(10, R.drawable.ico_avatar_71);
		iconIds.put(11, R.drawable.ico_avatar_72);
		iconIds.put(12, R.drawable.ico_avatar_73);
		iconIds.put(13, R.drawable.ico_avatar_74);
		iconIds.put(14, R.drawable.ico_avatar_75);
		iconIds.put(15, R.drawable.ico_avatar_76);
		iconIds.put(16, R.drawable.ico_avatar_77);
		iconIds.put(17, R.drawable.ico_avatar_78);
		iconIds.put(18, R.drawable.ico_avatar_79);
		iconIds.put(19, R.drawable.ico_avatar_80);
		iconIds.put(20, R.drawable.ico_avatar_81);
		iconIds.put(21, R.drawable.ico_avatar_82);
		iconIds.put(22, R.drawable.ico_avatar_83);
		iconIds.put(23, R.drawable.ico_avatar_84);
		iconIds.put(24, R.drawable.ico_avatar_85);
		iconIds.put(25, R.drawable.ico_avatar_86);
		iconIds.put(26, R.drawable.ico_avatar_87);
		iconIds.put(27, R.drawable.ico_avatar_88);
		iconIds.put(28, R.drawable.ico_avatar_89);
		iconIds.put(29, R.drawable.ico_avatar_90);
		iconIds.put(30, R.drawable.ico_avatar_91);
		iconIds.put(31, R.drawable.ico_avatar_92);
		iconIds.put(32, R.drawable.ico_avatar_93);
		iconIds.put(33, R.drawable.ico_avatar_94);
		iconIds.put(34, R.drawable.ico_avatar_95);
		iconIds.put(35, R.drawable.ico_avatar_96);
		iconIds.put(36, R.drawable.ico_avatar_97);
		iconIds.put(37, R.drawable.ico_avatar_98);
		iconIds.put(38, R.drawable.ico_avatar_99);
		iconIds.put(39, R.drawable.ico_avatar_100);
		iconIds.put(40, R.drawable.ico_avatar_101);
		iconIds.put(41, R.drawable.ico_avatar_102);
		iconIds.put(42, R.drawable.ico_avatar_103);
		iconIds.put(43, R.drawable.ico_avatar_104);
		iconIds.put(44, R.drawable.ico_avatar_105);
		iconIds.put(45, R.drawable.ico_avatar_106);
		iconIds.put(46, R.drawable.ico_avatar_107);
		iconIds.put(47, R.drawable.ico_avatar_108);
		iconIds.put(48, R.drawable.ico_avatar_109);
		iconIds.put(49, R.drawable.ico_avatar_110);
	}

	/**
	 * SparseIntArray.get falls back to 0 for a missing key, so an index below 0 or above 49 yields
	 * 0 rather than throwing, and 0 is not a valid drawable id. Example: getIconRes(5) gives
	 * ico_avatar_66, while getIconRes(50) gives 0.
	 */
	public static int getIconRes(int index) {
		return iconIds.get(index);
	}
}
