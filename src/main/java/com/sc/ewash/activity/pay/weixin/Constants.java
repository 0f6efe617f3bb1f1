/*
 * Holds the WeChat app id and merchant number for this package.
 */
package com.sc.ewash.activity.pay.weixin;

public class Constants {
	//应用ID
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	//商户号
	public static final String MCH_ID = "YOUR_WECHAT_MCH_ID";
}
