package com.sc.ewash.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Conversions between dp and px based on the current display density.
 */
public class DensityUtils {
	/**
	 * * dip or dp 转为 px
	 * 
	 * @param context
	 * @param dip  代表dp的值
	 * @return px 也就是pixel
	 */
	public static int dip2px(Context context, int dip) {
		float density = context.getResources().getDisplayMetrics().density;// 获得当前屏幕密度
 		// Adding 0.5 before the int cast rounds to nearest for non-negative values. Example: 3dp
 		// at density 1.5 -> 4.5 + 0.5 -> 5px. Negative values are truncated toward zero instead.
 		return (int) (dip * density + 0.5f);
	}
	/**
	 * px转为dp
	 * 
	 * @param context  手机相关信息的实体
	 * @param px  px的值,手机里面最小的颗粒值
	 * @return dp的值
	 */
	public static int px2dp(Context context, int px) {
		float density = context.getResources().getDisplayMetrics().density;
		// Example: 10px at density 1.5 -> 6.67 + 0.5 -> 7dp.
		return (int) (px / density + 0.5f);
	}
	/**
	 * 获取手机Android物理信息
	 * 
	 * @param context 当前界面
	 * @return  DisplayMetrics为运用于当前手机的尺寸体现
	 */
	public static DisplayMetrics getDisplayMetrics(Activity context) {
		DisplayMetrics metrics = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(metrics); //读取屏幕尺寸
		return metrics;
	}
	/**
	 * 返回当前屏幕密度比例
	 * 
	 * @return 当前屏幕的密度,dp与px之间的密度比例
	 */
	public static float scale(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}
	/**
	 * 返回适配后比例
	 * 
	 * @param proportion    图片1dp时占的px，此处为图片的背景尺寸
	 * @return
	 */
	public static float scales(Context context,float proportion) {
		float scale=scale(context)/proportion;
		// Rounds the ratio to two decimals. Example: density 3.0, proportion 2 -> 1.5 -> "1.50" ->
		// 1.5.
		DecimalFormat decimalFormat=new DecimalFormat(".00", new DecimalFormatSymbols(Locale.US));//构造方法的字符格式这里如果小数不足2位,会以0补足.
		String p=decimalFormat.format(scale);//format 返回的是字符串
		scale=Float.parseFloat(p);
		return scale;
	}
	/**
	 * 比例
	 * 
	 * @param context
	 * @param v
	 * @return
	 */
	public static float matrixScale(Context context,int v) {
		// Uses the already rounded dp value. Example: density 2, v = 100 -> 50dp -> 0.5.
		float scale=(float)px2dp(context, v)/v;
		DecimalFormat decimalFormat=new DecimalFormat(".00", new DecimalFormatSymbols(Locale.US));//构造方法的字符格式这里如果小数不足2位,会以0补足.
		String p=decimalFormat.format(scale);//format 返回的是字符串
		scale=Float.parseFloat(p);
		return scale;
	}
	/**
	 * 矩阵px
	 * 
	 * @param context
	 * @param v
	 * @param proportion
	 * @return
	 */
	public static int matrixScalePx(Context context,int v,float proportion) {
		// No rounding; the result is truncated toward zero.
		return  (int)((scale(context)/proportion)*v);
	}
	public static int matrixWidthPx(Activity context) {
		float screenWidth=DensityUtils.getDisplayMetrics(context).widthPixels;
		// 389/720, which rounds to 0.54 before use. Example: 1080px wide -> 583.
		float widthScale=Constants.GOODS_WIDTH/Constants.WIDTH;
		DecimalFormat decimalFormat=new DecimalFormat(".00", new DecimalFormatSymbols(Locale.US));//构造方法的字符格式这里如果小数不足2位,会以0补足.
		String p=decimalFormat.format(widthScale);//format 返回的是字符串
		widthScale=Float.parseFloat(p);
		return  (int)(screenWidth*widthScale);
	}
	public static int matrixHeightPx(Activity context) {
		float screenHeight=DensityUtils.getDisplayMetrics(context).heightPixels;
		// 636/1280, which rounds to 0.50 before use. Example: 1920px tall -> 960.
		float heightScale=Constants.GOODS_HEIGHT/Constants.HEIGHT;
		DecimalFormat decimalFormat=new DecimalFormat(".00", new DecimalFormatSymbols(Locale.US));//构造方法的字符格式这里如果小数不足2位,会以0补足.
		String p=decimalFormat.format(heightScale);//format 返回的是字符串
		heightScale=Float.parseFloat(p);
		return  (int)(screenHeight*heightScale);
	}
}
