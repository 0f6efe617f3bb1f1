/*
 * Receives the payment result from the WeChat SDK and passes a success to the screen that began
 * the payment. handleIntent reads the intent and hands the response to onResp. With errCode 0, the
 * activity kept in EApplication gets its recharge or pay success callback, depending on its type,
 * with EApplication.DETAILS_ID. Any other code only shows a failure toast.
 */
package com.sc.ewash.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.sc.ewash.R;
import com.sc.ewash.activity.pay.ConfirmpaymentActivity;
import com.sc.ewash.activity.pay.weixin.Constants;
import com.sc.ewash.activity.recharge.ImmediateRechargeActivity;
import com.sc.ewash.application.EApplication;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * @desc 微信支付结果: 成功时回调等待中的充值或洗衣支付界面 (PayWeiXin 保存的 activity 与 DETAILS_ID)
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		WXAPIFactory.createWXAPI(this, Constants.APP_ID).handleIntent(getIntent(), this);
		// The activity closes right after giving the intent to the SDK and shows no screen of its
		// own.
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A result delivered to an instance that already exists is handled the same way.
		WXAPIFactory.createWXAPI(this, Constants.APP_ID).handleIntent(intent, this);
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.errCode == 0) {
			// The waiting screen is whatever EApplication.activity holds at this moment. A screen
			// of any other type, or null, gets no callback.
			Activity waiting = ((EApplication) getApplication()).activity;
			if (waiting instanceof ImmediateRechargeActivity) {
				((ImmediateRechargeActivity) waiting).rechargeSuccessCallback(EApplication.DETAILS_ID, 2);
			} else if (waiting instanceof ConfirmpaymentActivity) {
				((ConfirmpaymentActivity) waiting).paySuccessCallback(EApplication.DETAILS_ID, 2);
			}
		} else {
			Toast.makeText(this, getString(R.string.weixin_pay_fail), Toast.LENGTH_SHORT).show();
		}
	}
}
