/*
 * Parses the message-info response. Code 0 passes the whole response to isNetSuccess, while a
 * positive code passes the head to isErrorSuccess. onFail and onNetError both show a toast and
 * notify the listener with null.
 */
package com.sc.ewash.net.handler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.Toast;

import com.sc.ewash.R;
import com.sc.ewash.bean.MessageInfoRsp;
import com.sc.ewash.net.TaskHandler;
import com.sc.ewash.utils.GsonUtils;

public class MessageInfoTaskHandler extends TaskHandler<MessageInfoRsp> {

	public MessageInfoTaskHandler(Activity context) {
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
	public void onSuccess(MessageInfoRsp result) {
		if (result.getRsphead().getSvrcode() == 0) {
			successListener.isNetSuccess(result);
		} else {
			// Only positive codes notify the listener here; a negative code, for example -1,
			// produces no callback at all.
			if (result != null && result.getRsphead().getSvrcode() > 0) {
				successListener.isErrorSuccess(result.getRsphead());
			}
		}
	}

	@Override
	public MessageInfoRsp parseResult(String result) {
		return GsonUtils.jsonToObject(result, MessageInfoRsp.class);
	}
}
