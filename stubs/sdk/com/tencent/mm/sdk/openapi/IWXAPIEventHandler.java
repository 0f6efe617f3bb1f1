// Stand-in for the WeChat SDK: what the app's entry activity implements to get WeChat's answer.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
	/**
	 * WeChat's interface also declares onReq(BaseReq).
	 */
	void onResp(BaseResp resp);
}
