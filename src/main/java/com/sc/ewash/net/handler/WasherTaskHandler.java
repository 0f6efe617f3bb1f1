/*
 * Handles the reply to a washer request: parseResult decodes WasherRsp with Gson and onSuccess
 * checks the header's svrcode. Network failures only show a toast, so the listener hears about
 * server responses alone.
 */
package com.sc.ewash.net.handler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.Toast;

import com.sc.ewash.R;
import com.sc.ewash.bean.washer.WasherRsp;
import com.sc.ewash.net.TaskHandler;
import com.sc.ewash.utils.GsonUtils;

public class WasherTaskHandler extends TaskHandler<WasherRsp> {

	public WasherTaskHandler(Activity mContext) {
		super(mContext);
	}

	@Override
	public void onFail() {
		Toast.makeText(mContext, mContext.getResources().getString(R.string.net_error1), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onNetError() {
		Toast.makeText(mContext, mContext.getResources().getString(R.string.net_error3), Toast.LENGTH_LONG).show();
	}

	@SuppressLint("ShowToast")
	@Override
	public void onSuccess(WasherRsp data) {
		// Svrcode 0 passes the response to isNetSuccess; any other value toasts the errmsg and
		// passes the full response to isErrorSuccess.
		if (data.getRsphead().getSvrcode() == 0) {
			successListener.isNetSuccess(data);
		} else {
			Toast.makeText(mContext, data.getRsphead().getErrmsg(), 2).show();
			successListener.isErrorSuccess(data);
		}
	}

	@Override
	public WasherRsp parseResult(String result) {
		return GsonUtils.jsonToObject(result, WasherRsp.class);
	}

}
