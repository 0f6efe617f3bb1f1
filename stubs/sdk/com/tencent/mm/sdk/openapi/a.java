// Stand-in for the WeChat SDK's API handle (short names as the app calls them).
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface a {
	/** registerApp. */
	boolean a(String appId);

	/** sendReq. */
	boolean a(BaseReq req);

	/** isWXAppInstalled. */
	boolean a();

	/** isWXAppSupportAPI. */
	boolean b();

	/** handleIntent: hands WeChat's answer in the intent to the handler. */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
