/*
 * Static helpers that turn loosely typed values into dates, strings and numbers, returning null,
 * "" or 0 instead of throwing, plus washer steps: wiping the locally stored area, type and detail
 * data, and converting a server washer record into local start and end times.
 */
package com.sc.ewash.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.washer.WasherDetail;
import com.sc.ewash.manager.WashAreaManager;
import com.sc.ewash.manager.WashDetailManager;
import com.sc.ewash.manager.WashTypeManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EUtils {
	
	@SuppressLint("SimpleDateFormat")
	public static Date formatStrToDate(Object obj, String pattern){
		Date date = null;
		try {
			SimpleDateFormat fmt = new SimpleDateFormat(pattern);
			if (obj != null) {
				date = fmt.parse(obj.toString());
			}
		} catch (Exception e) {
		}
		return date;
	}
	
	@SuppressLint("SimpleDateFormat")
	public static String formatDateToStr(Date date,String pattern) {
		String str = null;
		try {
			SimpleDateFormat fmt = new SimpleDateFormat(pattern);
			if (date != null) {
				str = fmt.format(date);
			}
		} catch (Exception e) {
		}
		return str;
	}
	
	public static String getStr(Object obj){
		// Null and "" map to ""; other values are stringified and trimmed, so blank input also
		// gives "".
		return obj == null || "".equals(obj)?"":obj.toString().trim();
	}
	public static int getInteger(Object obj){
		int re=0;
		try {
			// Null becomes the text "null" and gives 0; the text isn't trimmed, so " 5" gives 0,
			// unlike getLong.
			re=Integer.parseInt(""+obj);
		} catch (Exception e) {
		}
		return re;
	}
	public static long getLong(Object obj){
		long re = 0;
		try {
			re = Long.parseLong(getStr(obj));
		} catch (Exception e) {
		}
		return re;
	}
	public static double getDouble(Object obj){
		double re=0;
		try {
			re=Double.parseDouble(""+obj);
		} catch (Exception e) {
		}
		return re;
	}
	public static boolean checkNull(Object obj){
		// True only for a value that is non-null and not blank.
		return obj == null || "".equals(obj.toString().trim()) ? false : true;
	}
	
	/**
	 * 清除本地客户端数据
	 * @param context
	 */
	public static void clearClientWasherDatas(Context context){
		WashAreaManager am = new WashAreaManager(context);
		WashTypeManager tm = new WashTypeManager(context);
		WashDetailManager dm = new WashDetailManager(context);
		am.deleteWasher();
		tm.deleteWashSubData();
		dm.deleteWasherDetail();
	}
	
	
	/**
	 * 客户端洗衣参数变换
	 * @param detail
	 * @return
	 */
	public static WasherDetail clientHomeWasherDetail(WasherDetail detail,SimpleDateFormat sdf){
		// Any exception is swallowed; if either time fails to parse, the detail comes back without
		// local times set.
		try {
			String startWashingTime = detail.getStartWashingTime();
			String sysTime = detail.getSysTime();
			Date startDate = sdf.parse(startWashingTime);
			Date endDate = sdf.parse(sysTime);
			long interval = endDate.getTime() - startDate.getTime();	
			// Both times are server times, so the elapsed span ignores the device clock; integer
			// division makes 90 seconds count as 1 minute.
			int elapsedMinutes = (int) (interval / (1000 * 60));// 分钟
			// For example, expected 40 and elapsed 15 give 25 minutes left; an overrun gives a
			// negative value and an end time in the past.
			int minuteResult = detail.getExpectedWorkingTime().intValue() - elapsedMinutes;
			detail.setLocalStartTime(DateUtils.getCurrentTime());// 设置本地开始时间
			Calendar c = Calendar.getInstance();
			c.add(Calendar.MINUTE, minuteResult);
			detail.setLocalEndTime(sdf.format(new Date(c.getTimeInMillis())));//设置本地结束时间
		    detail.setIdentify(EApplication.userInfo.getLoginAccount());
		} catch (Exception e) {
		}
		return detail;
	}
	
	
	/**
	 * 根据时间获取星期几
	 * @param time
	 * @return
	 * @throws ParseException
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getWeek(String time) throws ParseException{
	   String Week = "";
	   SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd"); 
	   Calendar c = Calendar.getInstance(); 
	   c.setTime(format.parse(time));
	   // Exactly one of the checks matches, so a single weekday name is returned.
	   if(c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY){
	    Week += "星期天";
	   }
	   if(c.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY){
	    Week += "星期一";
	   }
	   if(c.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY){
	    Week += "星期二";
	   }
	   if(c.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY){
	    Week += "星期三";
	   }
	   if(c.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY){
	    Week += "星期四";
	   }
	   if(c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY){
	    Week += "星期五";
	   }
	   if(c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY){
	    Week += "星期六";
	   }
	   return Week;
	}
	
}
