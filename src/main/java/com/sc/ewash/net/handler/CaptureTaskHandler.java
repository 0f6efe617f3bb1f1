/*
 * Parses the capture response with Gson. Server code 0 passes the whole CaptureRsp to
 * isNetSuccess. Other codes show errmsg as a toast and pass only that errmsg String to
 * isErrorSuccess, so in that case the listener receives a String, not the response. Network errors
 * only show a long toast and do not notify the listener.
 */
package com.sc.ewash.net.handler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.Toast;

import com.sc.ewash.R;
import com.sc.ewash.bean.CaptureRsp;
import com.sc.ewash.net.TaskHandler;
import com.sc.ewash.utils.GsonUtils;

public class CaptureTaskHandler extends TaskHandler<CaptureRsp> {

	public CaptureTaskHandler(Activity context) {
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
	}

	@SuppressLint("ShowToast")
	@Override
	public void onSuccess(CaptureRsp result) {
		if (result.getRsphead().getSvrcode() == 0) {
			successListener.isNetSuccess(result);
		} else {
			Toast.makeText(mContext, result.getRsphead().getErrmsg(),
					2).show();
			successListener.isErrorSuccess(result.getRsphead().getErrmsg());
		}
	}

	@Override
	public CaptureRsp parseResult(String result) {
		return GsonUtils.jsonToObject(result, CaptureRsp.class);
	}
}
