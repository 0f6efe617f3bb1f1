/*
 * Handles the reply to a message-sending request: parseResult decodes SendMsgRsp with Gson and
 * onSuccess checks the header's svrcode. Network failures only show a toast and never reach the
 * listener.
 */
package com.sc.ewash.net.handler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.Toast;

import com.sc.ewash.R;
import com.sc.ewash.bean.SendMsgRsp;
import com.sc.ewash.net.TaskHandler;
import com.sc.ewash.utils.GsonUtils;

public class SendMsgTaskHandler extends TaskHandler<SendMsgRsp> {
	public SendMsgTaskHandler(Activity mContext) {
		super(mContext);
	}

	@Override
	public void onFail() {

		Toast.makeText(mContext,
				mContext.getResources().getString(R.string.net_error1),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onNetError() {
		  Toast.makeText(mContext, mContext.getResources().getString(R.string.net_error3), Toast.LENGTH_LONG).show();
	}

	@SuppressLint("ShowToast")
	@Override
	public void onSuccess(SendMsgRsp data) {
		if (data.getRsphead().getSvrcode() == 0) {
			// Only the response header is passed on success, while the error path below passes the
			// whole response.
			successListener.isNetSuccess(data.getRsphead());
		} else {
			Toast.makeText(mContext, data.getRsphead().getErrmsg(),
					2).show();
			successListener.isErrorSuccess(data);
		}
	}

	@Override
	public SendMsgRsp parseResult(String result) {
		return GsonUtils.jsonToObject(result, SendMsgRsp.class);
	}

}
