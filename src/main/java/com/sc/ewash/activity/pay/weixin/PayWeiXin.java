/*
 * Copies server-issued WeChat payment fields from RechargeRsp.Body into a request object at
 * construction. sendPayReq later passes the app id and that request to msgApi. The constructor
 * also stores the activity and the body's details id in EApplication, which is state shared
 * outside this object.
 */
package com.sc.ewash.activity.pay.weixin;

import android.app.Activity;
import android.widget.TextView;

import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.RechargeRsp;
import com.tencent.mm.sdk.openapi.a;

import java.util.Map;

public class PayWeiXin {
	private Activity mActivity;
	
	a msgApi; 
	com.tencent.mm.sdk.e.a req;
	
	Map<String,String> resultunifiedorder;
	TextView show;

	public PayWeiXin(Activity activity, RechargeRsp.Body body, Integer option, a msgApi) {
		mActivity = activity;
		EApplication mEApplication = (EApplication) mActivity.getApplication();
		mEApplication.activity = mActivity;
		
		this.msgApi = msgApi;
		req = new com.tencent.mm.sdk.e.a();
		req.c = body.getAppid();
		req.d = body.getMch_id();
		req.e = body.getPrepay_id();
		// This is a fixed literal and is not taken from the server response.
		req.h = "Sign=WXPay";
		req.f = body.getNonceStr();
		req.g = body.getTimesTamp();
		req.i = body.getSign();
		
		EApplication.DETAILS_ID = body.getDetailsId();
	}

	public void sendPayReq() {
		msgApi.a(Constants.APP_ID);
		msgApi.a(req);

	}

	public a getMsgApi() {
		return msgApi;
	}

	public void setMsgApi(a msgApi) {
		this.msgApi = msgApi;
	}
}
