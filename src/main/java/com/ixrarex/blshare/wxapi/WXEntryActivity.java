/*
 * Receives WeChat's callback intents through the SDK's IWXAPI. onCreate and onNewIntent both pass
 * the current intent to handleIntent, with this activity as the event handler, and close the
 * activity when the SDK does not accept the intent. A request callback only closes the activity. A
 * response callback maps the result code to one of three messages (success, cancelled or failed),
 * shows it as a short toast and then closes.
 */
package com.ixrarex.blshare.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ixrarex.blshare.R;
import com.ixrarex.blshare.ShareConstants;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat comes back here after a share (the app declares it as <package>.wxapi.WXEntryActivity).
 * Tells the user how the share ended and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ShareConstants.getInstance().getWeChatAppId(), false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent, so later reads see the
        // callback being handled rather than the intent that first created the activity.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        int msgId;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            msgId = R.string.share_result_ok;
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            msgId = R.string.share_result_cancel;
        } else {
            // Every code other than OK and user-cancel falls through to the failure message.
            msgId = R.string.share_result_fail;
        }
        Toast.makeText(this, getString(msgId), Toast.LENGTH_SHORT).show();
        finish();
    }
}
