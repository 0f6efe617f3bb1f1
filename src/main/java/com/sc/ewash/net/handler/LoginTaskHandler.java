/*
 * Parses the login reply into UserInfoRsp. Code 0 passes only the body's user info to
 * isNetSuccess, so the listener receives that object rather than the response. Other codes pass
 * the head to isErrorSuccess without a toast.
 */
package com.sc.ewash.net.handler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.Toast;

import com.sc.ewash.R;
import com.sc.ewash.bean.UserInfoRsp;
import com.sc.ewash.net.TaskHandler;
import com.sc.ewash.utils.GsonUtils;

public class LoginTaskHandler extends TaskHandler<UserInfoRsp> {

    public LoginTaskHandler(Activity context) {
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
        // The base netError toast is shown first; the listener then gets null, but only if one was
        // set.
        super.onNetError();
        if (successListener != null) {
            successListener.isErrorSuccess(null);
        }
    }

    @SuppressLint("ShowToast")
    @Override
    public void onSuccess(UserInfoRsp result) {
        if (result.getRsphead().getSvrcode() == 0) {
            successListener.isNetSuccess(result.getBody().getUserInfo());
        } else {
            successListener.isErrorSuccess(result.getRsphead());
        }
    }

    @Override
    public UserInfoRsp parseResult(String result) {
        return GsonUtils.jsonToObject(result, UserInfoRsp.class);
    }
}
