// Stand-in for the WeChat SDK's shared message.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
	public final n a;
	public String b; // title
	public String c; // description
	public byte[] d; // thumbData

	public WXMediaMessage(n mediaObject) {
		this.a = mediaObject;
	}
}
