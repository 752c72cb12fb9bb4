package com.ixrarex.blshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;

import com.ixrarex.blshare.utils.BLShareHelper;

import org.json.JSONObject;

/**
 * Share entry for other modules. Action "comShare": params are the share payload (title, content,
 * url or linkUrl, imageUrl, flag, weChatAppId, ...), shown in the share dialog. The call's context
 * must be an Activity, since the dialog needs a window.
 */
public class ShareComponent implements IComponent {

    @Override
    public String getName() {
        return "ShareComponent";
    }

    @Override
    public boolean onCall(CC cc) {
        if ("comShare".equals(cc.getActionName())) {
            final Context context = cc.getContext();
            final JSONObject params = cc.getParams();
            if (params == null) {
                CC.invokeCallback(cc.getCallId(), CCResult.error("no share params"));
                return false;
            }
            Runnable show = new Runnable() {
                @Override
                public void run() {
                    BLShareHelper.goToShare(context, params);
                }
            };
            // A dialog is made on the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                show.run();
            } else {
                new Handler(Looper.getMainLooper()).post(show);
            }
            CC.invokeCallback(cc.getCallId(), CCResult.success(null));
        } else {
            CC.invokeCallback(cc.getCallId(), CCResult.error("actionName not specified"));
        }
        return false;
    }
}
