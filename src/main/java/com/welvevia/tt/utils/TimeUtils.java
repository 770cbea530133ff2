/*
 * Formats durations and timestamps for display, mainly the label shown beside chat messages. Most
 * helpers go through getTime with one of the shared SimpleDateFormat instances. The field getters
 * then read fields back out of the "yyyy-MM-dd HH:mm:ss" string by fixed character positions. They
 * therefore only work on strings in that exact layout.
 */
package com.welvevia.tt.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
	// 24小时时间格式
	public static final SimpleDateFormat DATE_FORMAT_TIME_24 = new SimpleDateFormat(
			"HH:mm");
	// 日期格式
	public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat(
			"yyyy-MM-dd");
	// 完整时间格式
	public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	/**
	 * Splits seconds into mm:ss and zero-pads each part. Minutes are not capped, so 3725 gives
	 * "62:05".
	 */
	public static String formatTime(int time) {
		int mins = time / 60;
		int secs = time % 60;
		String minStr = "";
		if (mins < 10) {
			minStr = "0" + mins + ":";
		} else {
			minStr = mins + ":";
		}
		String secStr = "";
		if (secs < 10) {
			secStr = "0" + secs;
		} else {
			secStr += secs;
		}

		return minStr + secStr;
	}

	public static String getChatShowTime(long target) {
		// 明天零点
		long nextMidnight = getTimesMorning();
		// Counts whole days, truncated, between the target and the coming midnight: earlier today
		// gives 0, yesterday 1, the day before 2. For example, 10:00 yesterday is 38 hours before
		// tonight's midnight, so the result is 1.
		int daysAgo = (int) ((nextMidnight / 1000 - target / 1000) / 60 / 60 / 24);

		// 当天或昨天时间
		String timeStr = getTime(target, DATE_FORMAT_TIME_24);
		// 当前时间
		String currentTime = getCurrentTimeInString();
		// The same-day test compares calendar fields taken from formatted strings, not daysAgo.
		int currentYear = getYear(currentTime);
		int currentMonth = getMonth(currentTime);
		int currentDay = getDay(currentTime);
		// 目标时间
		String targetTime = getTime(target);
		int targetYear = getYear(targetTime);
		int targetMonth = getMonth(targetTime);
		int targetDay = getDay(targetTime);
		int targetHour = getHour(targetTime);
		String showTime = "";
		// 判断是否为当天
		if (currentYear == targetYear && currentMonth == targetMonth
				&& currentDay == targetDay) {
			// 当天时间
			String dateText = "";
			// The hour bands are 5–11, 12, 13–18 and 19–23, so hours 0 to 4 fall through to the
			// last branch.
			if (targetHour >= 5 && targetHour < 12) {
				dateText = "上午 ";
			} else if (targetHour == 12) {
				dateText = "中午 ";
			} else if (targetHour > 12 && targetHour < 19) {
				dateText = "下午 ";
			} else if (targetHour >= 19 && targetHour <= 23) {
				dateText = "晚上 ";
			} else {
				dateText = "凌晨 ";
			}
			showTime = dateText + timeStr;
		} else if (daysAgo == 2) {
			// 前天时间
			showTime = "前天 " + timeStr;
		} else if (daysAgo == 1) {
			// 昨天时间
			showTime = "昨天 " + timeStr;
		} else {
			// 其它时间
			showTime = targetTime;
		}
		// Any other day, older or later, shows the full yyyy-MM-dd HH:mm:ss string.
		return showTime;
	}
	
	/**
	 * 获取当前时间的Long
	 */
	public static long getCurrentTimeInLong() {
		return System.currentTimeMillis();
	}

	public static String getCurrentTimeInString() {
		return getTime(getCurrentTimeInLong());
	}

	public static String getCurrentTimeInString(SimpleDateFormat dateFormat) {
		return getTime(getCurrentTimeInLong(), dateFormat);
	}
	
	/**
	 * Reads positions 8 to 9, the day in the yyyy-MM-dd layout, and drops a leading zero before
	 * parsing.
	 */
	public static int getDay(String currentTime) {
		String time = currentTime.subSequence(8, 10).toString();
		if (time.charAt(0) == '0') {
			return Integer.parseInt(time.subSequence(1, 2).toString());
		} else {
			return Integer.parseInt(time);
		}
	}

	/**
	 * Positions 11 to 12 hold the hour only in the full default layout. A date-only string from
	 * DATE_FORMAT_DATE is too short and makes subSequence throw.
	 */
	public static int getHour(String currentTime) {
		String time = currentTime.subSequence(11, 13).toString();
		if (time.charAt(0) == '0') {
			return Integer.parseInt(time.subSequence(1, 2).toString());
		} else {
			return Integer.parseInt(time);
		}
	}

	/**
	 * Positions 14 to 15 hold the minute in the full default layout.
	 */
	public static int getMinute(String currentTime) {
		String time = currentTime.subSequence(14, 16).toString();
		if (time.charAt(0) == '0') {
			return Integer.parseInt(time.subSequence(1, 2).toString());
		} else {
			return Integer.parseInt(time);
		}
	}

	/**
	 * Positions 5 to 6 hold the month.
	 */
	public static int getMonth(String currentTime) {
		String time = currentTime.subSequence(5, 7).toString();
		if (time.charAt(0) == '0') {
			return Integer.parseInt(time.subSequence(1, 2).toString());
		} else {
			return Integer.parseInt(time);
		}
	}

	public static int getYear(String currentTime) {
		return Integer.parseInt(currentTime.subSequence(0, 4).toString());
	}

	public static String getTime(long time) {
		return getTime(time, DEFAULT_DATE_FORMAT);
	}

	public static String getTime(long time, SimpleDateFormat dateFormat) {
		return dateFormat.format(new Date(time));
	}
	
	/**
	 * On a lenient Calendar, setting HOUR_OF_DAY to 24 rolls over to 00:00 of the next day. The
	 * result is therefore the start of tomorrow in the default time zone, not this morning.
	 */
	public static long getTimesMorning() {
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 24);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        return todayStart.getTimeInMillis();
    }

	public static String getToday() {
		return getTime(System.currentTimeMillis(), DATE_FORMAT_DATE);
	}
	
	/**
	 * Compares only the minute field. Times with the same minute in different hours, such as 10:05
	 * and 11:05, count as equal and return false.
	 */
	public static boolean isShowChatTime(long curTime,long lastTime){
		String currentTime = getTime(curTime);
		String lastPosTime = getTime(lastTime);
		int curMinunte = getMinute(currentTime);
		int lastMinute = getMinute(lastPosTime);
		return curMinunte != lastMinute;
	}
	

}
