/*
 * Reads the active network from ConnectivityManager to tell whether the device is online, and to
 * sort the connection into none, Wi-Fi or a mobile generation. Both public methods go through
 * activeNetwork, so a missing service or no active network counts as no connection.
 */
package com.sc.ewash.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络状态工具
 */
public class WifiUtils {

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getSystemService may return null; the null is passed on, and both callers treat it as no
		// network.
		return manager == null ? null : manager.getActiveNetworkInfo();
	}

	/**
	 * 是否有可用的网络连接
	 */
	public static boolean isNetworkConnected(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	/**
	 * 当前网络类型：Constants.NETWORK_TYPE_*（0无网络 1 2G 2 3G 3 4G 4 wifi）
	 */
	public static int getCurrentNetWorkType(Context context) {
		NetworkInfo info = activeNetwork(context);
		if (info == null || !info.isConnected()) {
			return Constants.NETWORK_TYPE_NO_NETWORK;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return Constants.NETWORK_TYPE_WIFI;
		}
		// For a mobile connection the subtype picks the generation: the listed older types give
		// 2G, LTE and NR give 4G, and every other subtype, unknown ones included, falls through to
		// 3G.
		switch (info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return Constants.NETWORK_TYPE_MOBILE_2G;
		case TelephonyManager.NETWORK_TYPE_LTE:
		case TelephonyManager.NETWORK_TYPE_NR:
			return Constants.NETWORK_TYPE_MOBILE_4G;
		default:
			return Constants.NETWORK_TYPE_MOBILE_3G;
		}
	}
}
