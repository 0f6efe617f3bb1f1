/*
 * Parses the feedback response. Code 0 passes the whole response to isNetSuccess; any other code
 * passes the head to isErrorSuccess without a toast. Both onFail and onNetError notify the
 * listener with null, but only onNetError checks that a listener is set.
 */
package com.sc.ewash.net.handler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.Toast;

import com.sc.ewash.R;
import com.sc.ewash.bean.FeedbackRsp;
import com.sc.ewash.net.TaskHandler;
import com.sc.ewash.utils.GsonUtils;

public class FeedbackTaskHandler extends TaskHandler<FeedbackRsp> {

	public FeedbackTaskHandler(Activity context) {
		super(context);
	}

	@Override
	public void onFail() {
		Toast.makeText(mContext,
				mContext.getResources().getString(R.string.isFailure),
				Toast.LENGTH_SHORT).show(); 
		successListener.isErrorSuccess(null);
	}

	@Override
	public void onNetError() {
		super.onNetError();
		if (successListener != null) {
			successListener.isErrorSuccess(null);
		}
	}

	@SuppressLint("ShowToast")
	@Override
	public void onSuccess(FeedbackRsp result) {
		if (result.getRsphead().getSvrcode() == 0) {
			successListener.isNetSuccess(result);
		} else {
			successListener.isErrorSuccess(result.getRsphead());
		}
	}

	@Override
	public FeedbackRsp parseResult(String result) {
		return GsonUtils.jsonToObject(result, FeedbackRsp.class);
	}
}
