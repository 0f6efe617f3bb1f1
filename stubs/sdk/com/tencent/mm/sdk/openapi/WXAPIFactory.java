// Stand-in for the WeChat SDK (billing and sharing): WeChat is not installed here, so nothing is
// registered, paid or shared.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
	public static a createWXAPI(Context context, String appId) {
		return new a() {
			public boolean a(String id) {
				return false;
			}

			public boolean a(BaseReq req) {
				return false;
			}

			public boolean a() {
				return false;
			}

			public boolean b() {
				return false;
			}
		};
	}
}
