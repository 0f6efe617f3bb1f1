// Stand-in for the WeChat SDK (billing and sharing): WeChat is not installed here, so nothing is
// registered, paid or shared. A payment result can only be a WeChat answer, which cannot come
// here: handleIntent reports it unpaid (errCode -2), unless a test's own call to setPaysForTest
// lets the result that the test sends stand.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
	private static boolean paysForTest;

	public static void setPaysForTest(boolean pays) {
		paysForTest = pays;
	}

	public static a createWXAPI(Context context, String appId) {
		// The appId is ignored; registerApp, sendReq, isWXAppInstalled and isWXAppSupportAPI all
		// answer false, so nothing reaches WeChat.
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

			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra(BaseResp.EXTRA_ERR_CODE)) {
					return false;
				}
				BaseResp resp = new BaseResp();
				resp.errCode = paysForTest ? intent.getIntExtra(BaseResp.EXTRA_ERR_CODE, -1) : -2;
				handler.onResp(resp);
				return true;
			}
		};
	}
}
