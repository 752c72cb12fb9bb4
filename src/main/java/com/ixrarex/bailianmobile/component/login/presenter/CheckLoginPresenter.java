/*
 * Restores a saved login and confirms it with the server. Stored user info and service
 * configuration are reloaded from SpUserInfo and SpServiceCfg, and if a logged-in user is present
 * a passport login call refreshes it. Success rewrites the stored user and notifies
 * LoginComponent; failure clears the stored user and notifies with an empty UserInfo. All methods
 * are static and share no fields.
 */
package com.ixrarex.bailianmobile.component.login.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;

import com.ixrarex.bailianmobile.component.login.LoginComponent;
import com.ixrarex.bailianmobile.component.login.bean.UserInfo;
import com.ixrarex.bailianmobile.component.login.common.SpServiceCfg;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;

import org.json.JSONObject;

public class CheckLoginPresenter {

    private static final String TAG = "CheckLoginPresenter";

    /**
     * restore stored login data and refresh it when logged in
     * @param context context
     */
    public static void restoreLoginInfo(final Context context) {

        SpUserInfo.getInstance().restoreUserInfo(context);
        SpServiceCfg.getInstance().restoreServiceCfg(context);
        // Both the stored object and the login flag must hold; otherwise nothing is sent and the
        // restored data stays as it was.
        if (SpUserInfo.getInstance().getUserInfo(context) != null &&
                SpUserInfo.getInstance().isLogin(context)) {
            requestLoginByPassport(context);
        }
    }

    private  static void requestLoginByPassport(final Context context) {

        String serviceName = "bl.app.member.loginByPassport";
        // The request body is an empty JSON object, so no field of the restored user is sent in
        // it.
        NetworkHelper.queryOpenApi(serviceName, new JSONObject(), new NetworkCallback<UserInfo>() {
            @Override
            public void onSuccess(@NonNull CCResult rawResult, UserInfo convertedResult) {

                updateUserInfo(context, convertedResult);
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                // Every failed result clears the stored user before listeners receive a blank
                // UserInfo.
                SpUserInfo.getInstance().cleanUserInfo(context);

                LoginComponent.notifyRefreshUserInfo(context, new UserInfo());
            }

            @Override
            public void onFinally(@NonNull CCResult result) {}
        });
    }

    private static void updateUserInfo(Context context, UserInfo userInfo) {

        Log.d(TAG, "updateUserInfo");
        // A null converted result is ignored, leaving stored data and listeners untouched.
        if (userInfo != null) {
            SpUserInfo.getInstance().saveUserInfo(context, userInfo);

            LoginComponent.notifyRefreshUserInfo(context, userInfo);
        }
    }

}
