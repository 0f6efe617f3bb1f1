// Stand-in for the WeChat SDK's web page share object.
package com.tencent.mm.sdk.modelmsg;

public class n {
	public String a_3; // webpageUrl
}
