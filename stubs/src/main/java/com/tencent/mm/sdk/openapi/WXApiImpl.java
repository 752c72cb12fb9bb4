// Stand-in for the WeChat SDK and the WeChat app (com.tencent.mm.sdk): plays the installed WeChat.
// It records each request sent (sentRequests(), for tests) and, as WeChat does after a share,
// starts the app's <package>.wxapi.WXEntryActivity with the answer, which handleIntent reads back.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WXApiImpl implements IWXAPI {
    /** The API level of the WeChat played here: it supports sharing to the timeline. */
    static final int SUPPORTED_API = 0x21020001;
    private static final String EXTRA_COMMAND = "_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String EXTRA_TRANSACTION = "_wxapi_baseresp_transaction";
    private static final List<BaseReq> SENT = Collections.synchronizedList(new ArrayList<BaseReq>());

    private final Context context;
    private final String appId;
    private boolean registered;

    WXApiImpl(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    /** The requests sent to WeChat so far, oldest first. */
    public static List<BaseReq> sentRequests() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }

    @Override
    public boolean registerApp(String appId) {
        registered = appId != null && appId.equals(this.appId);
        return registered;
    }

    @Override
    public void unregisterApp() {
        registered = false;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public int getWXAppSupportAPI() {
        return SUPPORTED_API;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (!registered || req == null) {
            return false;
        }
        SENT.add(req);
        final Intent answer = new Intent();
        answer.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
        answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        answer.putExtra(EXTRA_COMMAND, req.getType());
        answer.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
        answer.putExtra(EXTRA_TRANSACTION, req.transaction);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                context.startActivity(answer);
            }
        });
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null || !intent.hasExtra(EXTRA_COMMAND)) {
            return false;
        }
        if (intent.getIntExtra(EXTRA_COMMAND, 0) != SendMessageToWX.COMMAND_TYPE) {
            return false;
        }
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
        resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
        handler.onResp(resp);
        return true;
    }
}
