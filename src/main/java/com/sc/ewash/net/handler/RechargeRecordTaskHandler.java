/*
 * Parses recharge records with Gson. Code 0 passes the whole response to isNetSuccess; other codes
 * show errmsg as a toast and pass the whole response to isErrorSuccess.
 */
package com.sc.ewash.net.handler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.Toast;

import com.sc.ewash.R;
import com.sc.ewash.bean.RechargeRecordRsp;
import com.sc.ewash.net.TaskHandler;
import com.sc.ewash.utils.GsonUtils;

public class RechargeRecordTaskHandler extends TaskHandler<RechargeRecordRsp> {

	public RechargeRecordTaskHandler(Activity context) {
		super(context);
	}

	@Override
	public void onFail() {
		Toast.makeText(mContext,
				mContext.getResources().getString(R.string.isFailure),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onNetError() {
		Toast.makeText(mContext,
				mContext.getResources().getString(R.string.isageneral),
				Toast.LENGTH_LONG).show();
		// A network error also reaches the listener, as isErrorSuccess(null). There is no null
		// check here, so setListener must come before request().
		successListener.isErrorSuccess(null);
	}

	@SuppressLint("ShowToast")
	@Override
	public void onSuccess(RechargeRecordRsp result) {
		if (result.getRsphead().getSvrcode() == 0) {
			successListener.isNetSuccess(result);
		} else {
			Toast.makeText(mContext, result.getRsphead().getErrmsg(),
					2).show();
			successListener.isErrorSuccess(result);
		}
	}

	@Override
	public RechargeRecordRsp parseResult(String result) {
		return GsonUtils.jsonToObject(result, RechargeRecordRsp.class);
	}
}
