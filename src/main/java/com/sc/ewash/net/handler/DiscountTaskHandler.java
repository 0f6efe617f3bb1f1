/*
 * The response text goes first through parseResult into a DiscountRsp, then onSuccess hands it to
 * successListener, choosing by svrcode. A network failure takes the separate onNetError path.
 */
package com.sc.ewash.net.handler;

import android.app.Activity;
import android.widget.Toast;

import com.sc.ewash.R;
import com.sc.ewash.bean.DiscountRsp;
import com.sc.ewash.net.TaskHandler;
import com.sc.ewash.utils.GsonUtils;

/**
 * 优惠信息：svrcode 0 passes the whole response; any other code toasts errmsg, then passes the
 * whole response to isErrorSuccess.
 */
public class DiscountTaskHandler extends TaskHandler<DiscountRsp> {

	public DiscountTaskHandler(Activity context) {
		super(context);
	}

	@Override
	public void onNetError() {
		// A long generic toast, and successListener is not told about network failures at all.
		Toast.makeText(mContext,
				mContext.getResources().getString(R.string.isageneral),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(DiscountRsp result) {
		if (result.getRsphead().getSvrcode() == 0) {
			successListener.isNetSuccess(result);
		} else {
			Toast.makeText(mContext, result.getRsphead().getErrmsg(),
					Toast.LENGTH_SHORT).show();
			successListener.isErrorSuccess(result);
		}
	}

	@Override
	public DiscountRsp parseResult(String result) {
		return GsonUtils.jsonToObject(result, DiscountRsp.class);
	}
}
