/*
 * Parses the invite-friends response with Gson. Code 0 passes the whole InviteFriendsRsp to
 * isNetSuccess. Any other code shows the server's errmsg as a toast and passes the whole response
 * to isErrorSuccess. A network error shows a long toast and leaves the listener uncalled.
 */
package com.sc.ewash.net.handler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.Toast;

import com.sc.ewash.R;
import com.sc.ewash.bean.InviteFriendsRsp;
import com.sc.ewash.net.TaskHandler;
import com.sc.ewash.utils.GsonUtils;

public class InviteFriendsTaskHandler extends TaskHandler<InviteFriendsRsp> {

	public InviteFriendsTaskHandler(Activity context) {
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
	public void onSuccess(InviteFriendsRsp result) {
		if (result.getRsphead().getSvrcode() == 0) {
			successListener.isNetSuccess(result);
		} else {
			Toast.makeText(mContext, result.getRsphead().getErrmsg(),
					2).show();
			successListener.isErrorSuccess(result);
		}
	}

	@Override
	public InviteFriendsRsp parseResult(String result) {
		return GsonUtils.jsonToObject(result, InviteFriendsRsp.class);
	}
}
