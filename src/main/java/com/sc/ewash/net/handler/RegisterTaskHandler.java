/*
 * Handles the server reply to a registration request: parseResult turns the raw text into a
 * UserInfoRsp with Gson, and onSuccess routes it by the header's svrcode to the listener's success
 * or error callback. Both failure callbacks report an error to the listener with a null message.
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
 * description:注册接口
 */
public class RegisterTaskHandler  extends TaskHandler<UserInfoRsp>{

	public RegisterTaskHandler(Activity mContext) {
		super(mContext);
	}

	@Override
	public void onFail() {
		Toast.makeText(mContext, mContext.getResources().getString(R.string.net_error1), Toast.LENGTH_SHORT).show();
		successListener.isErrorSuccess(null);
	}
	
	@Override
	public void onNetError() {
		super.onNetError();
		if(successListener!=null){
			successListener.isErrorSuccess(null);
		}
	}
	

	@SuppressLint("ShowToast")
	@Override
	public void onSuccess(UserInfoRsp data) {
		// A svrcode of 0 hands the whole response on; any other code toasts the server's errmsg
		// and passes that same text as the error.
		if(data.getRsphead().getSvrcode() == 0){
			successListener.isNetSuccess(data);
		}else{
			Toast.makeText(mContext, data.getRsphead().getErrmsg(), 2).show();
			successListener.isErrorSuccess(data.getRsphead().getErrmsg());
		}
	}

	@Override
	public UserInfoRsp parseResult(String result) {
		return GsonUtils.jsonToObject(result, UserInfoRsp.class);
	}

}
