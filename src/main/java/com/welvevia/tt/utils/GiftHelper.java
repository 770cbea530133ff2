/*
 * Maps numeric gift ids, wealth levels, room types, country codes and VIP levels to drawable
 * resource ids, and gift ids to display names. The static initializer fills the lookup tables
 * once, and nothing in this class changes them afterwards. Because every field is static, all
 * callers share the same tables. When a key has no entry, the table getters return 0 for
 * SparseIntArray tables and null for the name table. The switch-based methods instead fall back to
 * a fixed default drawable or to -1.
 */
package com.welvevia.tt.utils;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.welvevia.tt.R;

public class GiftHelper {
	
	/**
	 * This id is not a key in any table below, so the table lookups return 0 or null for it.
	 */
	public static final int GIFT_SMALL_SNOW_BALL = 10001;
	
	static int[] notShowTypes = {100, 101, 102, 103};
	/**
	 * Maps gift ids to large gift images. Its keys (3, 4, 7, 8, 9, 10, 11, 13, 14, 19) are the
	 * same as those of iconMaps and nameMaps.
	 */
	static SparseIntArray giftMaps = new SparseIntArray();
	static SparseIntArray iconMaps;
	/**
	 * Maps levels 1 to 17 to coloured badges. Key 0 is stored as 0, so level 0 reads the same as a
	 * missing key.
	 */
	static SparseIntArray wealthMaps;
	/**
	 * Grey counterpart of wealthMaps, with the same keys in the same order.
	 */
	static SparseIntArray wealthMapsGrey;
	/**
	 * Keys are added in ascending order, which lets SparseArray.append place each one at the end
	 * without a search.
	 */
	static SparseArray<String> nameMaps;
	static {
		giftMaps.put(3, R.drawable.big_gift_3);
		giftMaps.put(4, R.drawable.big_gift_4);
		giftMaps.put(7, R.drawable.big_gift_7);
		giftMaps.put(8, R.drawable.big_gift_8);
		giftMaps.put(9, R.drawable.big_gift_9);
		giftMaps.put(10, R.drawable.big_gift_10);
		giftMaps.put(11, R.drawable.big_gift_11);
		giftMaps.put(13, R.drawable.big_gift_13);
		giftMaps.put(14, R.drawable.big_gift_14);
		giftMaps.put(19, R.drawable.big_gift_19);
		
		iconMaps = new SparseIntArray();
		iconMaps.put(3, R.drawable.item_gift_3);
		iconMaps.put(4, R.drawable.item_gift_4);
		iconMaps.put(7, R.drawable.item_gift_7);
		iconMaps.put(8, R.drawable.item_gift_8);
		iconMaps.put(9, R.drawable.item_gift_9);
		iconMaps.put(10, R.drawable.item_gift_10);
		iconMaps.put(11, R.drawable.item_gift_11);
		iconMaps.put(13, R.drawable.item_gift_13);
		iconMaps.put(14, R.drawable.item_gift_14);
		iconMaps.put(19, R.drawable.item_gift_19);
		
		wealthMaps = new SparseIntArray();
		wealthMaps.put(0, 0);
		wealthMaps.put(1, R.drawable.par_dengji01);
		wealthMaps.put(2, R.drawable.par_dengji02);
		wealthMaps.put(3, R.drawable.par_dengji03);
		wealthMaps.put(4, R.drawable.par_dengji04);
		wealthMaps.put(5, R.drawable.par_dengji05);
		wealthMaps.put(6, R.drawable.par_dengji06);
		wealthMaps.put(7, R.drawable.par_dengji07);
		wealthMaps.put(8, R.drawable.par_dengji08);
		wealthMaps.put(9, R.drawable.par_dengji09);
		wealthMaps.put(10, R.drawable.par_dengji101);
		wealthMaps.put(11, R.drawable.par_dengji111);
		wealthMaps.put(12, R.drawable.par_dengji121);
		wealthMaps.put(13, R.drawable.par_dengji131);
		wealthMaps.put(14, R.drawable.par_dengji141);
		wealthMaps.put(15, R.drawable.par_dengji151);
		wealthMaps.put(16, R.drawable.par_dengji161);
		wealthMaps.put(17, R.drawable.par_dengji171); 
		
		wealthMapsGrey = new SparseIntArray();
		wealthMapsGrey.put(0, 0);
		wealthMapsGrey.put(1, R.drawable.par_dengji01_hui);
		wealthMapsGrey.put(2, R.drawable.par_dengji02_hui);
		wealthMapsGrey.put(3, R.drawable.par_dengji03_hui);
		wealthMapsGrey.put(4, R.drawable.par_dengji04_hui);
		wealthMapsGrey.put(5, R.drawable.par_dengji05_hui);
		wealthMapsGrey.put(6, R.drawable.par_dengji06_hui);
		wealthMapsGrey.put(7, R.drawable.par_dengji07_hui);
		wealthMapsGrey.put(8, R.drawable.par_dengji08_hui);
		wealthMapsGrey.put(9, R.drawable.par_dengji09_hui);
		wealthMapsGrey.put(10, R.drawable.par_dengji101_hui);
		wealthMapsGrey.put(11, R.drawable.par_dengji111_hui);
		wealthMapsGrey.put(12, R.drawable.par_dengji121_hui);
		wealthMapsGrey.put(13, R.drawable.par_dengji131_hui);
		wealthMapsGrey.put(14, R.drawable.par_dengji141_hui);
		wealthMapsGrey.put(15, R.drawable.par_dengji151_hui);
		wealthMapsGrey.put(16, R.drawable.par_dengji161_hui);
		wealthMapsGrey.put(17, R.drawable.par_dengji171_hui); 
		
		nameMaps = new SparseArray<String>();
		nameMaps.append(3, "棒棒糖");
		nameMaps.append(4, "雪糕");
		nameMaps.append(7, "鼓掌");
		nameMaps.append(8, "加油");
		nameMaps.append(9, "啤酒");
		nameMaps.append(10, "心动");
		nameMaps.append(11, "红包");
		nameMaps.append(13, "荧光棒");
		nameMaps.append(14, "巧克力");
		nameMaps.append(19, "西瓜");
	}
	
	/**
	 * SparseIntArray.get returns 0 for an absent key, so an id such as 5 yields 0 rather than a
	 * drawable; callers can test for 0.
	 */
	public static int getGiftResId(int giftId) {
		return giftMaps.get(giftId);
	}
	
	public static int getGiftIconResId(int giftId) {
		return iconMaps.get(giftId);
	}
	
	/**
	 * Only levels 1 to 17 are looked up, so 0, 18 and negative levels yield 0. Theme 0 selects the
	 * grey table and any other theme the coloured one; for example, level 5 with theme 2 gives
	 * par_dengji05.
	 */
	public static int getWealthResId(int level, int theme) {
		int wealthResId = 0;
		if (level > 0 && level < 18) {
			if(theme == 0){
				wealthResId = wealthMapsGrey.get(level);
			}else{
				wealthResId = wealthMaps.get(level);							
			}

		}
		return wealthResId;
	}
	
	
   /**
    * Returns null for an id that has no name.
    */
   public static String getGiftName(int id){
	   return nameMaps.get(id);
   }

   /**
    * Room type is checked first. Types 1 and 3 share one image pair, type 2 uses another, and each
    * pair is picked by theme 0 versus non-zero. Only other room types consult cc. For an unmatched
    * cc, theme 0 keeps item_head_country01 (including cc 8, which has no case there), while other
    * themes reuse the cc 8 image. For example, room type 0, theme 1 and cc 5 give
    * item_head_country15_hui.
    */
   public static int getFlagResId(int cc,int room_type,int theme) {
	   int resId = R.drawable.item_head_country01;
	   if(room_type == 1 || room_type == 3){		   
		   resId = theme == 0 ? R.drawable.item_xiahua01 : R.drawable.item_xiahua02;
	   }else if(room_type == 2){
		   resId = theme == 0 ? R.drawable.item_heimao01 : R.drawable.item_heimao02;
	   }else{
		   if(theme == 0){
			   switch (cc) {
			   case 1:
				   resId = R.drawable.item_head_country02;
				   break;
				case 2:
					resId = R.drawable.item_head_country03;
					break;

				case 3:
				case 4:
					resId = R.drawable.item_head_country04;
					break;
						
				case 6:
					resId = R.drawable.item_head_country05;
					break;
						
				case 7:
					resId = R.drawable.item_head_country06;
					break;
						
				case 9:
					resId = R.drawable.item_head_country08;
					break;
						
				default :
					break;
				}			   
		   }else{
				switch (cc) {
				case 1:
					resId = R.drawable.item_head_country09_hui;
					break;

				case 2:
					resId = R.drawable.item_head_country10_hui;
					break;
						
				case 3:
				case 4:
					resId = R.drawable.item_head_country11_hui;
					break;
						
				case 6:
					resId = R.drawable.item_head_country12_hui;
					break;
						
				case 7:
					resId = R.drawable.item_head_country13_hui;
					break;
						
				case 8:
					resId = R.drawable.item_head_country15_hui;
					break;
						
				case 9:
					resId = R.drawable.item_head_country16_hui;
					break;
						
				default :
					resId = R.drawable.item_head_country15_hui;
					break;
		   }
	   }
	   
	   }
	   
	   return resId;
   }
   
	/**
	 * Room type 3 ignores vip and returns the common billboard icon. Otherwise vip 1 to 9 map to
	 * par_v_1 to par_v_9, and any other value leaves -1.
	 */
	public static int getBillVipShowIcon(int vip, int roomType){
		int iconId = -1;
		if(3 == roomType){
			iconId = R.drawable.icon_billboard_s_v_common;
		}else{
			switch (vip) {
			case 1:
				iconId = R.drawable.par_v_1;
				break;
			case 2:
				iconId = R.drawable.par_v_2;
				break;
			case 3:
				iconId = R.drawable.par_v_3;
				break;
			case 4:
				iconId = R.drawable.par_v_4;
				break;
			case 5:
				iconId = R.drawable.par_v_5;
				break;
			case 6:
				iconId = R.drawable.par_v_6;
				break;
			case 7:
				iconId = R.drawable.par_v_7;
				break;
			case 8:
				iconId = R.drawable.par_v_8;
				break;
			case 9:
				iconId = R.drawable.par_v_9;
				break;
			default:
				break;
			}
		}
		return iconId;
	}
	 
	/**
	 * Uses the same mapping as the non-type-3 branch of getBillVipShowIcon. Out-of-range levels
	 * return -1, not the 0 returned by the table getters.
	 */
	public static int getBillVipLevelIcon(int level){
		int iconId = -1;
		switch (level) {
		case 1:
			iconId = R.drawable.par_v_1;
			break;
		case 2:
			iconId = R.drawable.par_v_2;
			break;
		case 3:
			iconId = R.drawable.par_v_3;
			break;
		case 4:
			iconId = R.drawable.par_v_4;
			break;
		case 5:
			iconId = R.drawable.par_v_5;
			break;
		case 6:
			iconId = R.drawable.par_v_6;
			break;
		case 7:
			iconId = R.drawable.par_v_7;
			break;
		case 8:
			iconId = R.drawable.par_v_8;
			break;
		case 9:
			iconId = R.drawable.par_v_9;
			break;
		default:
			break;
		}
		return iconId;
	}
	

}
