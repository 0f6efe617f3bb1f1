/*
 * Date helpers that parse text with a caller's pattern, format the current time, and render an
 * hour count as days and hours in Chinese units.
 */
package com.sc.ewash.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
	//格式化字符时间为date格式
	public static Date formatStrToDate(Object str,String formatTypes) {
		// Stays null when str is null or parsing fails, because the exception is swallowed;
		// callers must check for null.
		Date date = null;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat(formatTypes);
			if(str!=null)
				date = formatter.parse(str.toString());
		} catch (Exception e) {

		}
		return date;
	}
	/**当前时间转换成yyyy-MM-dd  HH:mm:ss*/
	public static  String getCurrentTime(){
		// The default pattern has two spaces between date and time.
		return DateUtils.getCurrentTime("yyyy-MM-dd  HH:mm:ss");
	}
	/**按指定格式返回当前时间字符串*/
	public static  String getCurrentTime(String style) {
		Date date = new Date();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(style, Locale.getDefault());
		String dateString = simpleDateFormat.format(date);
		return dateString;
	}
	/**
	 * 根据小时获取天数
	 * @param hours
	 * @return
	 */
	public static String formatStrToDayOrHous(int hours){
		String time = "";
		if(hours < 24){
			time = hours+"小时";
		}else if(hours == 24){
			time = "1天";
		}else{
			// For example, 50 hours gives 2天2小时, and 48 gives 2天.
			int day = hours/24;
			int houses = hours%24;
			if(houses == 0){
				time = day+"天";
			}else{
				time = day+"天"+houses+"小时";
			}
		}
		return time;
	}
}
