/*
 * Debug-only logging: both methods write to the Android log only while Constants.DEBUG is set, and
 * String.valueOf turns a null message into the text "null".
 */
package com.sc.ewash.utils;

import android.util.Log;

/**
 * 日志工具：只在Constants.DEBUG时输出，消息可为null
 */
public class LogUtils {

	public static void i(String tag, String msg) {
		if (Constants.DEBUG) {
			Log.i(tag, String.valueOf(msg));
		}
	}

	public static void e(String tag, String msg) {
		if (Constants.DEBUG) {
			Log.e(tag, String.valueOf(msg));
		}
	}
}
