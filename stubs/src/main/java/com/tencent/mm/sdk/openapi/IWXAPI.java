// Stand-in for the WeChat SDK (com.tencent.mm.sdk): the app's handle on WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    void unregisterApp();

    boolean isWXAppInstalled();

    int getWXAppSupportAPI();

    boolean sendReq(BaseReq req);

    /** Passes WeChat's answer in intent to handler; false if intent carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
