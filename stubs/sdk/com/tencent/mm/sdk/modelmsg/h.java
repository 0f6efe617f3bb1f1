// Stand-in for the WeChat SDK's share request.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class h extends BaseReq {
	public String a_3; // transaction
	public WXMediaMessage c; // message
	public int d; // scene: 0 chat, 1 timeline
}
