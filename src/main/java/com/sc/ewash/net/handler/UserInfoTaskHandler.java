/*
 * Handles the reply to a user-info request: parseResult decodes UserInfoRsp with Gson and
 * onSuccess routes it by the header's svrcode. Unlike registration, a server-side error shows no
 * toast here.
 */
package com.sc.ewash.net.handler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.Toast;

import com.sc.ewash.R;
import com.sc.ewash.bean.UserInfoRsp;
import com.sc.ewash.net.TaskHandler;
import com.sc.ewash.utils.GsonUtils;

/**
 * 
 * description:用户基本信息
 */
public class UserInfoTaskHandler  extends TaskHandler<UserInfoRsp>{

	public UserInfoTaskHandler(Activity mContext) {
		super(mContext);
	}

	@Override
	public void onFail() {
		Toast.makeText(mContext, mContext.getResources().getString(R.string.net_error1), Toast.LENGTH_SHORT).show();
		successListener.isErrorSuccess(null);
	}
	
	@Override
	public void onNetError() {
		// The base class's own network-error handling runs first, and the listener is then told of
		// the failure with a null payload.
		super.onNetError();
		if(successListener!=null){
			successListener.isErrorSuccess(null);
		}
	}
	
	@SuppressLint("ShowToast")
	@Override
	public void onSuccess(UserInfoRsp data) {
		if(data.getRsphead().getSvrcode() == 0){
			successListener.isNetSuccess(data);
		}else{
			// The error callback gets the whole header rather than its errmsg text.
			successListener.isErrorSuccess(data.getRsphead());
		}
	}

	@Override
	public UserInfoRsp parseResult(String result) {
		return GsonUtils.jsonToObject(result, UserInfoRsp.class);
	}
}
