/*
 * Finishes each login-type flow by fetching the service URL configuration and only then committing
 * the login. A presenter is built with one view, and requestGetServiceCfg is called with the
 * UserInfo from a login, fast login, register, OK-login or bind request plus a code naming that
 * flow. The code decides which view hears the outcome and which LoginComponent notification is
 * sent. On success the configuration and the user are saved to shared preferences before listeners
 * are notified; on failure nothing is saved. For a password login it also rates the password and
 * may send the new rating to the server.
 */
package com.ixrarex.bailianmobile.component.login.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;

import com.ixrarex.bailianmobile.component.login.LoginComponent;
import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.bean.ServiceCfg;
import com.ixrarex.bailianmobile.component.login.bean.UserInfo;
import com.ixrarex.bailianmobile.component.login.common.SpServiceCfg;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IAccountBindView;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IFastLoginView;
import com.ixrarex.bailianmobile.component.login.fragment.iview.ILoginView;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IRegisterView;
import com.ixrarex.bailianmobile.component.login.util.LoginBusinessUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class GetServiceCfgPresenter {

    private static final String TAG = "GetServiceCfgPresenter";
    /**
     * Each code selects one branch in both outcome switches and must match the view passed to the
     * constructor, because each branch uses only its own view field.
     */
    static final int CODE_LOGIN = 0;
    static final int CODE_FAST_LOGIN = 1;
    static final int CODE_REGISTER = 2;
    static final int CODE_OK_LOGIN = 3;
    static final int CODE_OK_BIND = 4;
    /**
     * CODE_DEFAULT matches no case: on success only the service configuration is saved, and on
     * failure nothing happens, so it needs no view and fits the context-only constructor.
     */
    public static final int CODE_DEFAULT = -1;

    private ILoginView loginView;
    private IFastLoginView fastLoginView;
    private IAccountBindView accountBindView;
    private IRegisterView registerView;
    /**
     * Set only by the three-argument ILoginView constructor; when it is null or empty, the
     * CODE_LOGIN branch skips the strength check.
     */
    private String memberPwd;


    private WeakReference<Context> mContext;

    public GetServiceCfgPresenter(Context context) {
        mContext = new WeakReference<>(context);
    }

    public GetServiceCfgPresenter(Context context, IRegisterView registerView) {
        mContext = new WeakReference<>(context);
        this.registerView = registerView;
    }

    public GetServiceCfgPresenter(Context context, ILoginView loginView, String memberPwd) {
        mContext = new WeakReference<>(context);
        this.loginView = loginView;
        this.memberPwd = memberPwd;
    }

    public GetServiceCfgPresenter(Context context, ILoginView loginView) {
        mContext = new WeakReference<>(context);
        this.loginView = loginView;
    }

    public GetServiceCfgPresenter(Context context, IFastLoginView fastLoginView) {
        mContext = new WeakReference<>(context);
        this.fastLoginView = fastLoginView;
    }

    public GetServiceCfgPresenter(Context context, IAccountBindView accountBindView) {
        mContext = new WeakReference<>(context);
        this.accountBindView = accountBindView;
    }

    public void requestGetServiceCfg(final UserInfo userInfo, final int code) {

        String url = "app/login/getUrlAll.htm";
        // No request body is sent; userInfo and code are captured by the callback and used only
        // once the configuration response arrives.
        NetworkHelper.query(url, null, new NetworkCallback<ServiceCfg>() {
            @Override
            public void onSuccess(@NonNull CCResult ccResult, ServiceCfg s) {

                afterGetServiceCfgSuccess(userInfo, code, s);
            }

            @Override
            public void onFailed(@NonNull CCResult ccResult) {

                afterGetServiceCfgFailed(code);
            }

            @Override
            public void onFinally(@NonNull CCResult ccResult) {}
        });
    }

    private void afterGetServiceCfgSuccess(UserInfo userInfo, int code, ServiceCfg s) {
        // store in shared preference
        SpServiceCfg.getInstance().saveServiceCfg(mContext.get(), s);
        switch (code) {

            case CODE_LOGIN:
                // The user must be saved before judgePwdStrength runs, since ifChangePwdStrength
                // reads the stored UserInfo back for its token and last strength.
                SpUserInfo.getInstance().saveUserInfo(mContext.get(), userInfo);
                loginView.hintLoginSuccess();
                // notify the cache the loginInfo and serviceCfg
                LoginComponent.notifyLoginSuccess(mContext.get(), userInfo, s);
                if (!TextUtils.isEmpty(memberPwd)){
                    judgePwdStrength(memberPwd);
                }

                break;

            case CODE_FAST_LOGIN:
                SpUserInfo.getInstance().saveUserInfo(mContext.get(), userInfo);
                fastLoginView.hintLoginSuccess();
                // notify the cache the loginInfo and serviceCfg
                LoginComponent.notifyLoginSuccess(mContext.get(), userInfo, s);
                break;

            case CODE_REGISTER:
                SpUserInfo.getInstance().saveUserInfo(mContext.get(), userInfo);
                registerView.hintRegisterSuccess();
                // notify the cache the loginInfo and serviceCfg
                LoginComponent.notifyRegisterSuccess(mContext.get(), userInfo, s);
                break;

            case CODE_OK_LOGIN:
                SpUserInfo.getInstance().saveUserInfo(mContext.get(), userInfo);
                // This flow calls hintSuccessAndFinish rather than hintLoginSuccess and skips the
                // password check.
                loginView.hintSuccessAndFinish();
                // notify the cache the loginInfo and serviceCfg
                LoginComponent.notifyLoginSuccess(mContext.get(), userInfo, s);
                break;

            case CODE_OK_BIND:
                SpUserInfo.getInstance().saveUserInfo(mContext.get(), userInfo);
                accountBindView.hintLoginSuccess();
                // notify the cache the loginInfo and serviceCfg
                LoginComponent.notifyLoginSuccess(mContext.get(), userInfo, s);
                break;
        }
    }


    private void afterGetServiceCfgFailed(int code) {

        switch (code) {

            case CODE_LOGIN:
                loginView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
                break;

            case CODE_FAST_LOGIN:
                fastLoginView.hintMsg(mContext.get().getString(R.string.login_custom_error_hint_msg));
                break;

            case CODE_REGISTER:
                registerView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
                break;

            case CODE_OK_LOGIN:
                // For the OK-login flow a failed configuration fetch opens the bind page instead
                // of showing an error; every other known code shows the generic hint.
                loginView.showBindPage();
                break;

            case CODE_OK_BIND:
                accountBindView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
                break;
        }
    }

    /**
     * A password is flagged as weak when it is only digits, only lowercase letters, only uppercase
     * letters, only symbols, or shorter than 9 characters. For example 12345678 and abcdefgh
     * trigger hintPwdStrength, as does abcDEF12 by length, while Abcdefgh1 (nine mixed characters)
     * ends in finishPage. The stored rating is compared in both cases.
     */
    private void judgePwdStrength(String memberPwd){
       boolean isDigit = memberPwd.matches("^[0-9]*$");
        boolean isletter = memberPwd.matches("^[a-z]+$");
        boolean isBigLetter = memberPwd.matches("^[A-Z]+$");
        // matches() tests the whole string, so this is true only when every character is neither a
        // word character nor whitespace, such as !@#$%.
        boolean isCharacter = memberPwd.matches("[^\\w\\s]+");
        if (isDigit||isletter||isBigLetter||isCharacter||(memberPwd.length() < 9)){
            loginView.hintPwdStrength();
        }else {
            loginView.finishPage();
        }
        ifChangePwdStrength(memberPwd);
    }

    private void ifChangePwdStrength(String memberPwd){
        UserInfo userInfo = SpUserInfo.getInstance().getUserInfo(mContext.get());
        String token = userInfo.getMember_token();
        String lastPwdStrength = userInfo.getPwdStrength();
        String locationPwdStrength = LoginBusinessUtil.getLocationPwdStength(memberPwd);
        // Calling equals on the local value means a null stored strength counts as changed and
        // triggers an update.
        if (!locationPwdStrength.equals(lastPwdStrength)){
            //Modify password strength
            requestChangePwdStrength(token,locationPwdStrength);
        }
    }

    /**
     * The update is sent without acting on its outcome: all three callbacks are empty, so neither
     * success nor failure reaches the view.
     */
    private void requestChangePwdStrength(String token, String pwdStrength) {

        JSONObject data = new JSONObject();
        try {
            data.put("member_token", token);
            data.put("pwdStrength", pwdStrength);
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }

        String url = "app/memberCenter/updatePwdStrength.htm";
        NetworkHelper.query(url, data, new NetworkCallback<Object>() {
            @Override
            public void onSuccess(@NonNull CCResult rawResult, Object convertedResult) {

            }

            @Override
            public void onFailed(@NonNull CCResult result) {

            }

            @Override
            public void onFinally(@NonNull CCResult result) {
            }
        });
    }
}
