package com.ixrarex.bailianmobile.component.login.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;

import com.ixrarex.bailianmobile.component.login.bean.UserInfo;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs the member out on the server, clears the stored user and answers the
 * actionLogoutForResult call. The local user is cleared whatever the server says, so the app is
 * logged out either way; the call result tells whether the server took the logout.
 */
public class LogoutPresenter {

    private static final String TAG = "LogoutPresenter";
    private WeakReference<Context> mContext;
    private String callId;

    public LogoutPresenter(Context context, String callId) {
        mContext = new WeakReference<>(context);
        this.callId = callId;
    }

    public void requestLogout() {
        UserInfo userInfo = SpUserInfo.getInstance().getUserInfo(mContext.get());
        JSONObject data = new JSONObject();
        try {
            if (userInfo != null) {
                data.put("member_token", userInfo.getMember_token());
                data.put("member_id", userInfo.getMember_id());
            }
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }

        String url = "app/login/logout.htm";
        NetworkHelper.query(url, data, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult rawResult, String convertedResult) {
                SpUserInfo.getInstance().cleanUserInfo(mContext.get());
                CC.invokeCallback(callId, CCResult.success(null));
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                Log.i(TAG, "onFailed:" + result.getErrorMessage());
                SpUserInfo.getInstance().cleanUserInfo(mContext.get());
                CC.invokeCallback(callId, CCResult.error(result.getErrorMessage()));
            }

            @Override
            public void onFinally(@NonNull CCResult result) {}
        });
    }
}
