// Stand-in for the WeChat SDK's pay request (fields under the short names the app sets).
package com.tencent.mm.sdk.e;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class a extends BaseReq {
	public String c; // appId
	public String d; // partnerId
	public String e; // prepayId
	public String f; // nonceStr
	public String g; // timeStamp
	public String h; // packageValue
	public String i; // sign
}
