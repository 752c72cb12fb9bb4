/*
 * Backs the SMS-code login screen. requestSmsCode asks the server to text a code to a phone
 * number, and requestFastLogin sends the number and that code with device and app details to the
 * open-API login service. Messages go to the IFastLoginView given to the constructor. A successful
 * login is handed to GetServiceCfgPresenter with CODE_FAST_LOGIN, which saves the user and calls
 * hintLoginSuccess once the service configuration arrives. Each request builds a JSONObject, logs
 * and carries on after a JSONException, and sends it through NetworkHelper.
 */
package com.ixrarex.bailianmobile.component.login.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.libs.util.ApkUtil;
import cn.com.ixrarex.bailianmobile.libs.util.DateUtil;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.bean.UserInfo;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IFastLoginView;
import com.ixrarex.bailianmobile.component.login.util.LoginPhoneUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class FastLoginPresenter {

    private static final String TAG = "FastLoginPresenter";

    private IFastLoginView fastLoginView;
    /**
     * Weak reference; get() is called wherever resources or the app version are needed.
     */
    private WeakReference<Context> mContext;


    public FastLoginPresenter(Context context, IFastLoginView fastLoginView) {
        mContext = new WeakReference<>(context);
        this.fastLoginView = fastLoginView;
    }

    /**
     * Trimmed number, formatted timestamp and a fixed sysid; success shows a fixed hint and only
     * logs the response text.
     */
    public void requestSmsCode(String phoneNum) {

        JSONObject data = new JSONObject();
        try {

            data.put("mobile", phoneNum.trim());
            String timestamp = DateUtil.getCurrentTimeInString(DateUtil.COMPLETE_FORMAT_FOUR);
            data.put("timestamp", timestamp);
            data.put("sysid", "1103");
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }

        String url = "app/myInformation/sendRegisterOrLoginValidateCodeMessage.htm";
        NetworkHelper.query(url, data, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult rawResult, String convertedResult) {

                Log.i(TAG, "onSuccess:" + convertedResult);
                fastLoginView.hintMsg(mContext.get().getResources().getString(R.string.login_get_sms_code_success));
            }

            @Override
            public void onFailed(@NonNull CCResult result) {

                Log.i(TAG, "onFailed:" + result.getErrorMessage());
                // A result that reports isSuccess() while failing carries server text, which is
                // shown as is; otherwise the generic hint replaces it.
                if (result.isSuccess()) {
                    fastLoginView.hintMsg(result.getErrorMessage());
                } else {
                    fastLoginView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {
            }
        });
    }

    /**
     * memberPhoneCode is the phone number and is sent untrimmed, unlike in requestSmsCode;
     * memberMessageCode is the SMS code.
     */
    public void requestFastLogin(final String memberPhoneCode, final String memberMessageCode) {

        JSONObject data = new JSONObject();
        try {

            data.put("mobile", memberPhoneCode);
            data.put("smsCode", memberMessageCode);
            String timestamp = DateUtil.getCurrentTimeInString(DateUtil.COMPLETE_FORMAT_FOUR);
            data.put("timestamp", timestamp);

            data.put("appName", "i\u767e\u8054");
            data.put("sysid", "1103");
            data.put("mobileType", "android");
            // Device number, local IP and installed version name are read at call time, so each
            // login reports the current values.
            data.put("snNo", NetworkConfig.deviceNum);
            data.put("loginIp", LoginPhoneUtil.getLocalHostIp());
            data.put("channellSN", "");
            data.put("appVersion", ApkUtil.getCurrentVersionName(mContext.get()));
            data.put("channelId", "1");

        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }

        String serviceName = "bl.app.member.loginBySmsCode";
        // Unlike requestSmsCode, this goes through queryOpenApi with a service name rather than a
        // URL path.
        NetworkHelper.queryOpenApi(serviceName, data, new NetworkCallback<UserInfo>() {
            @Override
            public void onSuccess(@NonNull CCResult rawResult, UserInfo convertedResult) {

                // The UserInfo is not stored here; GetServiceCfgPresenter stores it only after the
                // configuration fetch succeeds, and on a failed fetch shows the generic hint with
                // nothing saved.
                new GetServiceCfgPresenter(mContext.get(), fastLoginView).requestGetServiceCfg(convertedResult, GetServiceCfgPresenter.CODE_FAST_LOGIN);
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                if (result.isSuccess()) {
                    fastLoginView.hintMsg(result.getErrorMessage());
                } else {
                    fastLoginView.hintMsg(mContext.get().getString(R.string.login_custom_error_hint_msg));
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {}
        });
    }

}
