/*
 * Parses the password-change reply. Code 0 passes the whole response to isNetSuccess; any other
 * code passes only the errmsg String to isErrorSuccess. onFail and onNetError are inherited, so
 * network errors show the base toast without notifying the listener.
 */
package com.sc.ewash.net.handler;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.sc.ewash.bean.ModfyPasswordRsp;
import com.sc.ewash.net.TaskHandler;
import com.sc.ewash.utils.GsonUtils;

public class ModifyPasswordTaskHandler extends TaskHandler<ModfyPasswordRsp> {

    public ModifyPasswordTaskHandler(Activity context) {
        super(context);
    }

    @SuppressLint("ShowToast")
    @Override
    public void onSuccess(ModfyPasswordRsp result) {
        if (result.getRsphead().getSvrcode() == 0) {
            successListener.isNetSuccess(result);
        } else {
            successListener.isErrorSuccess(result.getRsphead().getErrmsg());
        }
    }

    @Override
    public ModfyPasswordRsp parseResult(String result) {
        return GsonUtils.jsonToObject(result, ModfyPasswordRsp.class);
    }
}
