/*
 * Handles every broadcast it receives the same way and ignores the intent. It creates an API
 * object through WXAPIFactory and passes it Constants.APP_ID.
 */
package com.sc.ewash.activity.pay.weixin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.a;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		final a msgApi = WXAPIFactory.createWXAPI(context, null);
		msgApi.a(Constants.APP_ID);
	}
	
}
