// Stand-in for the WeChat SDK: the answer WeChat hands back to the app's entry activity
// (errCode 0 = done; anything else = not paid).
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
	/** The intent extra that carries errCode to the entry activity. */
	public static final String EXTRA_ERR_CODE = "errCode";

	public int errCode;
}
