/*
 * Handles the reply to a picture upload: parseResult decodes UploadPicRsp with Gson and onSuccess
 * checks the header's svrcode. Every failure path here shows a toast, and the listener is told
 * only of success.
 */
package com.sc.ewash.net.handler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.Toast;

import com.sc.ewash.R;
import com.sc.ewash.bean.UploadPicRsp;
import com.sc.ewash.net.TaskHandler;
import com.sc.ewash.utils.GsonUtils;

public class UploadPicTaskHandler extends TaskHandler<UploadPicRsp> {
	public UploadPicTaskHandler(Activity mContext) {
		super(mContext);
	}
	
	@Override
	public void onFail() {
		Toast.makeText(mContext,
				mContext.getResources().getString(R.string.net_error1), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onNetError() {
		Toast.makeText(mContext,
				mContext.getResources().getString(R.string.net_error3), Toast.LENGTH_LONG).show();
	}

	@SuppressLint("ShowToast")
	@Override
	public void onSuccess(UploadPicRsp data) {
		if (data.getRsphead().getSvrcode() == 0) {
			Toast.makeText(mContext,
					mContext.getResources().getString(R.string.personal_pic_success), Toast.LENGTH_LONG).show();
			// On svrcode 0 the listener receives just the userPhoto value from the body, after a
			// success toast.
			successListener.isNetSuccess(data.getBody().getUserPhoto());
		} else {
			// A non-zero svrcode shows the server's errmsg but leaves the listener uncalled, so a
			// caller waiting for a result gets none.
			Toast.makeText(mContext, data.getRsphead().getErrmsg(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public UploadPicRsp parseResult(String result) {
		return GsonUtils.jsonToObject(result, UploadPicRsp.class);
	}

}
