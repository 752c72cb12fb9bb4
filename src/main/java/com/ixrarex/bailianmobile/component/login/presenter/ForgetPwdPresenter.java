/*
 * Handles password recovery in two steps against app/login endpoints: requestGetSmsCode asks for a
 * verification code for a phone number, and requestResetPwd submits the number, the new password
 * and that code. Results go to the IForgetPwdView supplied at construction, as hint messages or,
 * after a reset, hintResetPwdSuccess. Unlike the login presenters, a successful reset saves no
 * user data and starts no service-configuration fetch.
 */
package com.ixrarex.bailianmobile.component.login.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.libs.util.DateUtil;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IForgetPwdView;
import com.ixrarex.bailianmobile.component.login.util.LoginBusinessUtil;
import com.ixrarex.bailianmobile.component.login.util.LoginPhoneUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdPresenter {

    private static final String TAG = "ForgetPwdPresenter";
    private IForgetPwdView forgetPwdView;
    private WeakReference<Context> mContext;

    public ForgetPwdPresenter(Context context, IForgetPwdView forgetPwdView) {
        mContext = new WeakReference<>(context);
        this.forgetPwdView = forgetPwdView;
    }

    /**
     * send message to get sms code to forget password
     * @param memberPhoneCode phone number
     */
    public void requestGetSmsCode(String memberPhoneCode) {

        JSONObject data = new JSONObject();
        try {

            // memberPhoneCode must not be null: trim() runs inside a try that only catches
            // JSONException.
            data.put("mobile", memberPhoneCode.trim());
            String timestamp = DateUtil.getCurrentTimeInString(DateUtil.COMPLETE_FORMAT_FOUR);
            data.put("timestamp", timestamp);
            data.put("sysid", "1103");
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }

        // This endpoint differs from the registration-or-login code endpoint used by the
        // fast-login and bind presenters.
        String url = "app/login/sendValidateCode.htm";
        NetworkHelper.query(url, data, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult rawResult, String convertedResult) {

                forgetPwdView.hintMsg(mContext.get().getResources().getString(R.string.login_get_sms_code_success));
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                // A failure that reports isSuccess() shows the server message. Any other failure
                // shows the generic error.
                if (result.isSuccess()) {
                    forgetPwdView.hintMsg(result.getErrorMessage());
                } else {
                    forgetPwdView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {}
        });
    }

    /**
     * when forget password, used to reset password
     */
    public void requestResetPwd(String memberPhoneCode, String resetPwd, String memberMessageCode) {

        JSONObject data = new JSONObject();
        try {

            // Only the phone number is trimmed; the password and code are sent exactly as given.
            data.put("mobile", memberPhoneCode.trim());
            data.put("password", resetPwd);
            data.put("smsCode", memberMessageCode);
            String timestamp = DateUtil.getCurrentTimeInString(DateUtil.COMPLETE_FORMAT_FOUR);
            data.put("timestamp", timestamp);
            // The strength rating is computed locally by LoginBusinessUtil from the plain new
            // password and sent alongside it.
            data.put("pwdStrength", LoginBusinessUtil.getJudgeStrength(resetPwd));

            data.put("sysid", "1103");
            // Device number and local IP are read when the request is built.
            data.put("snNo", NetworkConfig.deviceNum);
            data.put("loginIp", LoginPhoneUtil.getLocalHostIp());
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }

        String url = "app/login/resetPassword.htm";
        // The response body is ignored; reaching onSuccess alone triggers hintResetPwdSuccess.
        NetworkHelper.query(url, data, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult rawResult, String convertedResult) {

                forgetPwdView.hintResetPwdSuccess();
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                if (result.isSuccess()) {
                    forgetPwdView.hintMsg(result.getErrorMessage());
                } else {
                    forgetPwdView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {}
        });
    }

}
