/*
 * Builds a JSON body for each request, sends it through NetworkHelper and reports to the
 * ILoginView. A failed result that reports success shows its own error message; any other failure
 * shows the generic login error string. Account login and bound OK login both hand the UserInfo to
 * GetServiceCfgPresenter, which takes over from there. The OK flow needs its order:
 * requestOkLoginUrl, the page callback caught by LoginWebActivity, then requestGetAccreditInfo
 * with the request id.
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
import cn.com.ixrarex.bailianmobile.libs.util.CryptoUtil;
import cn.com.ixrarex.bailianmobile.libs.util.DateUtil;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.bean.UserInfo;
import com.ixrarex.bailianmobile.component.login.fragment.iview.ILoginView;
import com.ixrarex.bailianmobile.component.login.util.LoginPhoneUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Account/password login, and the one-key (OK) login: get the OK login page url, then after the
 * page reports back, read the authorised OK account. A bound account logs in (CODE_OK_LOGIN); an
 * unbound one keeps its id and mobile here for AccountBindPresenter and opens the bind page.
 */
public class LoginPresenter {

    /**
     * Log tag for the JSON and parse errors logged below.
     */
    private static final String TAG = "LoginPresenter";
    /**
     * The OK login page calls this url when the user has authorised; LoginWebActivity catches it.
     */
    public static final String OK_LOGIN_CALLBACK_URL = "blmodule://login/oklogin";

    /**
     * Static, so the values outlive this presenter and stay readable through the getters after the
     * bind page opens. They are null until an accredit answer arrives; each later answer
     * overwrites them.
     */
    private static String thirdPartyId;
    private static String thirdPartyMobile;
    private static String requestId;

    private ILoginView loginView;
    /**
     * Held weakly so a pending network callback does not keep the screen's context alive.
     */
    private WeakReference<Context> mContext;

    public LoginPresenter(Context context, ILoginView loginView) {
        mContext = new WeakReference<>(context);
        this.loginView = loginView;
    }

    public static String getThirdPartyId() {
        return thirdPartyId;
    }

    public static String getThirdPartyMobile() {
        return thirdPartyMobile;
    }

    public static String getRequestId() {
        return requestId;
    }

    /**
     * The password is sent as MD5, as at registration. Success goes through GetServiceCfgPresenter
     * with the password, so the strength check runs.
     */
    public void requestLogin(String memberName, final String memberPwd) {
        JSONObject data = new JSONObject();
        try {
            // Both name and password are trimmed before sending, so " abc " logs in as "abc";
            // memberPwd goes untrimmed to GetServiceCfgPresenter.
            data.put("loginId", memberName.trim());
            data.put("password", CryptoUtil.genMD5Str(memberPwd.trim()));
            // The timestamp is formatted with DateUtil's COMPLETE_FORMAT_FOUR pattern.
            data.put("timestamp", DateUtil.getCurrentTimeInString(DateUtil.COMPLETE_FORMAT_FOUR));
            data.put("sysid", "1103");
            data.put("mobileType", "android");
            data.put("snNo", NetworkConfig.deviceNum);
            data.put("loginIp", LoginPhoneUtil.getLocalHostIp());
            data.put("channellSN", "");
            data.put("appVersion", ApkUtil.getCurrentVersionName(mContext.get()));
            data.put("channelId", "1");
        } catch (JSONException e) {
            // A failing put only logs, and the request is still sent with the keys added so far.
            Log.e(TAG, e.getMessage());
        }

        String serviceName = "bl.app.member.login";
        NetworkHelper.queryOpenApi(serviceName, data, new NetworkCallback<UserInfo>() {
            @Override
            public void onSuccess(@NonNull CCResult rawResult, UserInfo convertedResult) {
                // The password is handed on so GetServiceCfgPresenter can run its strength check
                // after fetching the config.
                new GetServiceCfgPresenter(mContext.get(), loginView, memberPwd).requestGetServiceCfg(convertedResult, GetServiceCfgPresenter.CODE_LOGIN);
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                // The same failure branch recurs in every request in this class.
                if (result.isSuccess()) {
                    loginView.hintMsg(result.getErrorMessage());
                } else {
                    loginView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {}
        });
    }

    /**
     * Same endpoint as the OK bind url (RegisterPresenter), with the login method. The returned
     * retUrl carries the request_id that requestGetAccreditInfo needs later.
     */
    public void requestOkLoginUrl() {
        JSONObject data = new JSONObject();
        try {
            data.put("method", "corgLoginRequest.do");
            // This is the url LoginWebActivity intercepts to learn that the user authorised the
            // login.
            data.put("callback_url", OK_LOGIN_CALLBACK_URL);
            data.put("state", "0");
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }

        String url = "app/rsa/getAfbUrl.htm";
        NetworkHelper.query(url, data, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                try {
                    // The answer is JSON text. A missing retUrl gives the generic hint, and a
                    // parse error or a retUrl that is not a primitive ends in the catch with the
                    // same hint.
                    JsonObject jsonObject = new Gson().fromJson(data, JsonObject.class);
                    if (jsonObject != null && jsonObject.has("retUrl")) {
                        loginView.afterGetOkLoginUrl(jsonObject.get("retUrl").getAsString());
                    } else {
                        loginView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
                    }
                } catch (Exception e) {
                    Log.e(TAG, String.valueOf(e.getMessage()));
                    loginView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
                }
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                if (result.isSuccess()) {
                    loginView.hintMsg(result.getErrorMessage());
                } else {
                    loginView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {}
        });
    }

    /**
     * Reads the OK account the user authorised for this request. The answer holds third_party_id
     * and third_party_mobile, and "userInfo" when that account is already bound to a member.
     */
    public void requestGetAccreditInfo(final String reqId) {
        JSONObject data = new JSONObject();
        try {
            // reqId is sent as given; the same value is stored in requestId once the answer
            // parses.
            data.put("requestId", reqId);
            data.put("third_party_id_type", "15");
            data.put("sysid", "2109");
            data.put("platform", "Android");
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }

        String url = "app/rsa/getAccreditInfo.htm";
        NetworkHelper.query(url, data, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                // reqId is passed on so it is stored together with the account it belongs to.
                afterGetAccreditInfo(reqId, data);
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                if (result.isSuccess()) {
                    loginView.hintMsg(result.getErrorMessage());
                } else {
                    loginView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {}
        });
    }

    private void afterGetAccreditInfo(String reqId, String info) {
        try {
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(info, JsonObject.class);
            // Gson returns null for empty text, so an empty answer shows the generic hint and
            // leaves the stored values as they were.
            if (jsonObject == null) {
                loginView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
                return;
            }
            // Each field is null when its key is missing; for an answer holding only
            // third_party_id, thirdPartyMobile becomes null and the bind page opens.
            requestId = reqId;
            thirdPartyId = jsonObject.has("third_party_id") ? jsonObject.get("third_party_id").getAsString() : null;
            thirdPartyMobile = jsonObject.has("third_party_mobile") ? jsonObject.get("third_party_mobile").getAsString() : null;
            // A userInfo that is JSON null or not an object counts as unbound and opens the bind
            // page.
            if (jsonObject.has("userInfo") && jsonObject.get("userInfo").isJsonObject()) {
                UserInfo userInfo = gson.fromJson(jsonObject.get("userInfo"), UserInfo.class);
                // The two-argument constructor passes no password, so no strength check runs for
                // an OK login.
                new GetServiceCfgPresenter(mContext.get(), loginView).requestGetServiceCfg(userInfo, GetServiceCfgPresenter.CODE_OK_LOGIN);
            } else {
                loginView.showBindPage();
            }
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
            loginView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
        }
    }
}
