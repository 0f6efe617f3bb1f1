/*
 * Parses the client-info response. Code 0 passes only the body's client info to isNetSuccess; any
 * other code passes the response head to isErrorSuccess, with no toast. Network errors keep the
 * base netError toast without notifying the listener.
 */
package com.sc.ewash.net.handler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.Toast;

import com.sc.ewash.R;
import com.sc.ewash.bean.ClientInfoRsp;
import com.sc.ewash.net.TaskHandler;
import com.sc.ewash.utils.GsonUtils;

public class CheckUpdateTaskHandler extends TaskHandler<ClientInfoRsp> {

	public CheckUpdateTaskHandler(Activity context) {
		super(context);
	}

	@Override
	public void onFail() {
		Toast.makeText(mContext,
				mContext.getResources().getString(R.string.isFailure),
				Toast.LENGTH_SHORT).show();
		// This call has no null check, so setListener must come before any path that reaches
		// onFail.
		successListener.isErrorSuccess(null);
	}

	@Override
	public void onNetError() {
		super.onNetError();
	}

	@SuppressLint("ShowToast")
	@Override
	public void onSuccess(ClientInfoRsp result) {
		if (result.getRsphead().getSvrcode() == 0) {
			successListener.isNetSuccess(result.getBody().getClientInfo());
		} else {
			successListener.isErrorSuccess(result.getRsphead());
		}
	}

	@Override
	public ClientInfoRsp parseResult(String result) {
		return GsonUtils.jsonToObject(result, ClientInfoRsp.class);
	}

}
