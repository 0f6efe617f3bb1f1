/*
 * Collects hardware and network identifiers for the device and packs them into a map through
 * getUserDeviceInfo. IMEI, IMSI and MAC values are cached in static fields after a lookup stores
 * them, so later calls skip the system services. The IMEI lookup falls back to the MAC address,
 * which tries the Wi-Fi service, then the network interfaces, and finally a fixed string of zeros.
 * Missing permissions or exceptions yield "0" or these fallbacks instead of an error.
 */
package com.sc.ewash.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * 获取设备信息
 */
public class DeviceUtils {
	public static final String TAG = DeviceUtils.class.getName();
	private static String imei = "";
	private static String imsi= "";

	private static String MACAddress = "";
	public static String getHardwareAddress() {
		try {
			Enumeration<NetworkInterface> nilist = NetworkInterface.getNetworkInterfaces();
			if (nilist == null) {
				return "";
			}
			// Returns on the first interface with a non-empty address, e.g. bytes 0A 1B FF give
			// "0A-1B-FF"; interfaces without one are skipped, and "" comes back when none
			// qualifies.
			for (; nilist.hasMoreElements();) {
				NetworkInterface ni = nilist.nextElement();
				Method method = Class.forName("java.net.NetworkInterface").getMethod("getHardwareAddress");
				Object result = method.invoke(ni);

				if (result instanceof byte[] && ((byte[]) result).length > 0) {
					byte[] data = (byte[]) result;
					StringBuffer sb = new StringBuffer();

					for (int i = 0; i < data.length - 1; i++) {
						sb.append(getMAChex(data[i]));
						sb.append("-");
					}
					sb.append(getMAChex(data[data.length - 1]));
					return sb.toString();
				}
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return "";
	}

	public static String getIMEI(Context c) {
		// Once a value is cached, including the "0" stored below, later calls return it without
		// checking the permission again.
		if (!TextUtils.isEmpty(imei)) {
			return imei;
		}
		if (c.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			try {
				TelephonyManager mTm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
				if (mTm != null && mTm.getDeviceId() != null) {
					imei = mTm.getDeviceId();
				}
				else {
					// With no device ID the MAC string takes its place, so the returned value may
					// be in MAC format.
					imei = getMACAddress(c);
				}
				if (TextUtils.isEmpty(imei)) {
					imei = "0";
				}
				return imei;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return "0";

	}
	public static String getIMSI(Context c) {
		if (!TextUtils.isEmpty(imsi)) {
			return imsi;
		}
		if (c.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			try {
				TelephonyManager mTm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
				// The subscriber ID is read only when getDeviceId is non-null; otherwise imsi
				// stays empty, nothing is cached and the empty string is returned.
				if (mTm != null && mTm.getDeviceId() != null) {
					imsi = mTm.getSubscriberId();
					if (TextUtils.isEmpty(imsi)) {
						imsi = "0";
					}
				}
				return imsi;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return "0";

	}

	public static String getMACAddress(Context c) {
		String result = "";
		if (!TextUtils.isEmpty(MACAddress)) {
			return MACAddress;
		}
		if (c.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
			try {
				WifiManager wifiManager = (WifiManager) c.getSystemService(Context.WIFI_SERVICE);
				//获取WIFI的MAC地址
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();
				if (wifiInfo != null) {
					result = wifiInfo.getMacAddress();
					if (result != null && result.length() > 0) {
						// Only non-empty results are cached; the fixed string of zeros at the end
						// is not, so the lookup is retried on each call.
						MACAddress = result;
						return result;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		//通过网络接口获取
		result = getHardwareAddress();

		if (result != null && result.length() > 0) {
			MACAddress = result;
			return result;
		}
		result = "00-00-00-00-00-00";
		return result;
	}

	/**
	 * Integer.toHexString sign-extends negative bytes, so only the last two characters are kept:
	 * byte -1 gives "FFFFFFFF", prefixed to "00FFFFFFFF", trimmed to "FF"; byte 10 gives "00A",
	 * trimmed to "0A".
	 */
	private static String getMAChex(byte a) {
		int val = a;
		String result = "00" + Integer.toHexString(val).toUpperCase();
		int len = result.length();
		result =result.substring(len - 2, len);
		return result;
	}

	/**
	 * 获取手机型号
	 *
	 * @return String 手机型号
	 */
	public static String getModel() {
		return Build.MODEL;
	}

	/**
	 * 获取手机系统版本号
	 *
	 * @return String 手机系统版本号
	 */
	public static String getSDKVersion() {
		return Build.VERSION.RELEASE;
	}
	public static int getProviders(Context context)
	{
		// Stays 4 when no prefix matches, or when the subscriber ID is null, since startsWith then
		// throws and the catch leaves provider unchanged.
		int provider = 4;
		try{
			TelephonyManager iPhoneManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			String slpCode = iPhoneManager.getSubscriberId();
			System.out.println(slpCode);
			if(slpCode.startsWith("46000") || slpCode.startsWith("46002")){
				//中国移动
				provider = 1;
			}else if(slpCode.startsWith("46001")){
				//中国联通
				provider = 2;
			}else if(slpCode.startsWith("46003")){
				//中国电信
				provider = 3;
			}else {
				//其他
				provider = 4;
			}
		}
		catch(Exception e)
		{

		}
		return provider;
	}
	/**
	 * Builds a fresh map on each call with fixed upper-case keys; each lookup may be answered from
	 * the caches above.
	 */
	public static Map<String, Object> getUserDeviceInfo(Context context){
		Map<String, Object> deviceInfo = new HashMap<>();
		deviceInfo.put("DEVICE_VERSION", getSDKVersion());//"手机系统版本号"
		deviceInfo.put("MAC_ADDRESS", getMACAddress(context));//"无线地址"
		deviceInfo.put("DEVICE_NAME", getModel());//"手机型号"
		deviceInfo.put("CARRIER", getProviders(context));//"运营商名称"[1:移动，2：联通，3：电信，4：未知]
		deviceInfo.put("IMEI", getIMEI(context));//"设备唯一标识"
		deviceInfo.put("NET_TYPE", WifiUtils.getCurrentNetWorkType(context));//"网络类型"（0无网络 1mobile2G 2mobile3G 3mobile4G 4wifi）
		deviceInfo.put("IMSI", getIMSI(context));//IMSI id
		deviceInfo.put("OS_TYPE", Constants.OS_TYPE);//系统类型（1安卓，2苹果）
		return deviceInfo;
	}
}
