/*
 * Drives the account-binding screen through two network calls. One asks the server to text a
 * verification code to a phone number. The other submits a code with the third-party identity
 * values read from LoginPresenter, to register or log in with that identity. Every outcome goes
 * back to the IAccountBindView given to the constructor, either as a hint message or, after a
 * successful bind, through GetServiceCfgPresenter, which fetches the service configuration before
 * the login is saved.
 */
package com.ixrarex.bailianmobile.component.login.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.libs.util.DateUtil;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.bean.UserInfo;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IAccountBindView;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountBindPresenter {

    private static final String TAG = "AccountBindPresenter";
    private IAccountBindView accountBindView;
    /**
     * Held weakly, so this presenter does not by itself keep the Context reachable; get() is
     * called again each time a string resource is needed.
     */
    private WeakReference<Context> mContext;

    public AccountBindPresenter(Context context, IAccountBindView accountBindView) {
        this.mContext = new WeakReference<>(context);
        this.accountBindView = accountBindView;
    }

    /**
     * Posts the trimmed phone number with a formatted timestamp and a fixed sysid; on success the
     * response text is only logged and a fixed hint is shown.
     */
    public void requestSmsCode(String phoneNum) {

        JSONObject data = new JSONObject();
        try {
            data.put("mobile", phoneNum.trim());
            String timestamp = DateUtil.getCurrentTimeInString(DateUtil.COMPLETE_FORMAT_FOUR);
            data.put("timestamp", timestamp);
            data.put("sysid", "1103");
        } catch (JSONException e) {
            // A JSONException is only logged, so the request still goes out with whatever fields
            // were added before it.
            Log.e(TAG, e.getMessage());
        }

        String url = "app/myInformation/sendRegisterOrLoginValidateCodeMessage.htm";
        NetworkHelper.query(url, data, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult rawResult, String convertedResult) {

                Log.i(TAG, "onSuccess:" + convertedResult);
                accountBindView.hintMsg(mContext.get().getResources().getString(R.string.login_get_sms_code_success));
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                Log.i(TAG, "onFailed:" + result.getErrorMessage());
                // When the result still reports isSuccess(), the server's own error text is shown;
                // any other failure shows the generic localized hint.
                if (result.isSuccess()) {
                    accountBindView.hintMsg(result.getErrorMessage());
                } else {
                    accountBindView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {}
        });
    }

    /**
     * graphicCode is sent as smsCode, and phoneNum fills loginId and mobile untrimmed, unlike in
     * requestSmsCode; the third-party id, mobile and request id are read from LoginPresenter's
     * static getters at call time.
     */
    public void requestBindAfb(String phoneNum, String graphicCode) {

        JSONObject data = new JSONObject();
        try {
            data.put("third_party_id", LoginPresenter.getThirdPartyId());
            data.put("smsCode", graphicCode);
            data.put("loginId", phoneNum);
            data.put("sysid", "2109");
            data.put("loginType", "code");
            data.put("mobile", phoneNum);
            data.put("third_party_mobile", LoginPresenter.getThirdPartyMobile());
            data.put("third_party_id_type", "15");
            data.put("requestId", LoginPresenter.getRequestId());
            data.put("platform", "Android");
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }

        String url = "app/myInformation/registerAndLoginWithThirdPartyUidByCode.htm";
        NetworkHelper.query(url, data, new NetworkCallback<UserInfo>() {
            @Override
            public void onSuccess(@NonNull CCResult rawResult, UserInfo convertedResult) {

                // The bound user is not saved here: with CODE_OK_BIND, GetServiceCfgPresenter
                // saves it and calls hintLoginSuccess only after the configuration loads, and
                // shows the generic hint if that fetch fails.
                new GetServiceCfgPresenter(mContext.get(), accountBindView).requestGetServiceCfg(convertedResult, GetServiceCfgPresenter.CODE_OK_BIND);
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                if (result.isSuccess()) {
                    accountBindView.hintMsg(result.getErrorMessage());
                } else {
                    accountBindView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {}
        });
    }

}
