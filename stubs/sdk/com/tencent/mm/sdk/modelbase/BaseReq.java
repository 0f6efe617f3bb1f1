// Stand-in for the WeChat SDK: the base of the requests the app sends.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
