/*
 * Parses the password-recovery reply into UserInfoRsp. Code 0 passes the whole response to
 * isNetSuccess. Other codes show errmsg as a toast and pass the whole response to isErrorSuccess.
 * Network errors show a long toast and do not notify the listener.
 */
package com.sc.ewash.net.handler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.Toast;

import com.sc.ewash.R;
import com.sc.ewash.bean.UserInfoRsp;
import com.sc.ewash.net.TaskHandler;
import com.sc.ewash.utils.GsonUtils;

public class ForGetPasswordTaskHandler extends TaskHandler<UserInfoRsp> {

	public ForGetPasswordTaskHandler(Activity context) {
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
	public void onSuccess(UserInfoRsp result) {
		if (result.getRsphead().getSvrcode() == 0) {
			successListener.isNetSuccess(result);
		} else {
			Toast.makeText(mContext, result.getRsphead().getErrmsg(),
					2).show();
			successListener.isErrorSuccess(result);
		}
	}

	@Override
	public UserInfoRsp parseResult(String result) {
		return GsonUtils.jsonToObject(result, UserInfoRsp.class);
	}
}
