// Stand-in for the WeChat SDK (com.tencent.mm.sdk): a request sent to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    /** Caller's id of this request; WeChat returns it in the response. */
    public String transaction;

    /** The request's command type. */
    public abstract int getType();
}
