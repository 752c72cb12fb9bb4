/*
 * Drives the phone registration screen by building JSON request bodies, sending them through
 * NetworkHelper and turning each outcome into calls on the IRegisterView. Registration runs in
 * order: requestCheckPhoneUnique must succeed before it requests the SMS code itself, then
 * requestRegister submits the code and password and passes the returned user on to
 * GetServiceCfgPresenter. Separate entry points fetch a bind URL for the stored user and a
 * fixed-position ad. All methods share the weakly held Context for string resources and the single
 * view reference.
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
import com.ixrarex.bailianmobile.component.login.bean.ResBean;
import com.ixrarex.bailianmobile.component.login.bean.ResItemBean;
import com.ixrarex.bailianmobile.component.login.bean.ResUnitBean;
import com.ixrarex.bailianmobile.component.login.bean.UserInfo;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IRegisterView;
import com.ixrarex.bailianmobile.component.login.util.LoginBusinessUtil;
import com.ixrarex.bailianmobile.component.login.util.LoginPhoneUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-request state; each method builds a fresh body and callback, so calls may overlap
 * and results arrive in whatever order the network returns them.
 */
@NBSInstrumented
public class RegisterPresenter {
    private static final String TAG = "RegisterPresenter";
    /**
     * Held weakly so a pending callback does not keep the Context alive; every resource lookup and
     * the app version read dereference it with get() at that moment.
     */
    private WeakReference<Context> mContext;
    private IRegisterView registerView;


    public RegisterPresenter(Context context, IRegisterView registerView) {
        mContext = new WeakReference<>(context);
        this.registerView = registerView;
    }

    /**
     * 校验手机号是否唯一性
     *
     * @param phoneNum
     */
    public void requestCheckPhoneUnique(final String phoneNum) {
        // Each body here carries a DateUtil timestamp and the fixed sysid; if a put throws, the
        // error is only logged and the partly filled object is still sent.
        JSONObject data = new JSONObject();
        try {
            data.put("loginId", phoneNum);
            data.put("timestamp", DateUtil.getCurrentTimeInString(DateUtil.COMPLETE_FORMAT_FOUR));
            data.put("sysid", "1103");
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
        String url = "app/login/checkPhoneUnique.htm";
        NetworkHelper.query(url, data, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                registerView.hindIfPhoneValid(true);
                requestGetSmsCode(phoneNum);
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                if (result.isSuccess()) {
                    registerView.hintMsg(result.getErrorMessage());
                } else {
                    registerView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {
            }
        });
    }

    /**
     * 验证码获取
     *
     * @param phoneNum
     */
    private void requestGetSmsCode(String phoneNum) {
        JSONObject data = new JSONObject();
        try {
            // Trimmed here, while the uniqueness check sends the number untrimmed.
            data.put("mobile", phoneNum.trim());
            data.put("timestamp", DateUtil.getCurrentTimeInString(DateUtil.COMPLETE_FORMAT_FOUR));
            data.put("sysid", "1103");
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }

        String url = "app/login/sendRegisterCode.htm";
        NetworkHelper.query(url, data, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                registerView.hintMsg(mContext.get().getResources().getString(R.string.login_get_sms_code_success));
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                if (result.isSuccess()) {
                    registerView.hintMsg(result.getErrorMessage());
                } else {
                    registerView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {
            }
        });
    }

    /**
     * 注册
     *
     * @param registerPwd
     * @param smsCode
     */
    public void requestRegister(final String phoneNum, String registerPwd, String smsCode) {
        JSONObject data = new JSONObject();
        try {
            data.put("loginId", phoneNum.trim());
            data.put("mobile", phoneNum.trim());
            // Only the MD5 digest of the trimmed password is sent; the strength score below is
            // computed from the same trimmed plaintext, so surrounding spaces affect neither.
            data.put("password", CryptoUtil.genMD5Str(registerPwd.trim()));
            data.put("smsCode", smsCode);
            data.put("pwdStrength", LoginBusinessUtil.getJudgeStrength(registerPwd.trim()));
            data.put("timestamp", DateUtil.getCurrentTimeInString(DateUtil.COMPLETE_FORMAT_FOUR));
            data.put("sysid", "1103");
            // Device and client details are read at call time from NetworkConfig, LoginPhoneUtil
            // and the version of the package behind the current Context.
            data.put("snNo", NetworkConfig.deviceNum);
            data.put("loginIp", LoginPhoneUtil.getLocalHostIp());
            data.put("appVersion", ApkUtil.getCurrentVersionName(mContext.get()));
            data.put("channellSN", "");
            data.put("mobileType", "android");
            data.put("appMobileType", "android");
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }

        String serviceName = "bl.app.member.appWeixinRegister";
        // Uses the open API entry point, addressed by service name instead of a URL path, and
        // parses the reply into UserInfo.
        NetworkHelper.queryOpenApi(serviceName, data, new NetworkCallback<UserInfo>() {
            @Override
            public void onSuccess(@NonNull CCResult result, UserInfo bean) {
                // The returned user and the value 2 are handed to a new GetServiceCfgPresenter
                // sharing this view, which continues the flow after registration.
                GetServiceCfgPresenter getServiceCfgPresenter = new GetServiceCfgPresenter(mContext.get(), registerView);
                getServiceCfgPresenter.requestGetServiceCfg(bean, 2);

            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                if (result.isSuccess()) {
                    registerView.hintMsg(result.getErrorMessage());
                } else {
                    registerView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {
            }
        });
    }

    /**
     * 获取Ok绑定地址
     */
    public void requestGetOkBindUrl() {
        // Reads the user saved in SpUserInfo, so it must run after a user is stored; its mobile
        // and encoded member id are sent as the third-party user fields.
        UserInfo userInfo = SpUserInfo.getInstance().getUserInfo(mContext.get());
        JSONObject data = new JSONObject();
        try {
            data.put("thd_usr_id", userInfo.getMobile());
            data.put("thd_usr_no", userInfo.getEncode_memberId());
            //method和callback_url是写死的
            data.put("method", "corgBindRequest.do");
            data.put("callback_url", "blmodule://login/okbind");
            data.put("state", "1");
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }

        String url = "app/rsa/getAfbUrl.htm";
        NetworkHelper.query(url, data, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                afterGetOkBindUrlSuccess(data);
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                registerView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });
    }

    /**
     * 获取Ok绑定地址成功回调去处理
     *
     * @param info
     */
    private void afterGetOkBindUrlSuccess(String info) {
        try {
            Gson gson = new Gson();
            // Parses the reply through the monitoring wrapper around Gson; an empty reply yields
            // null and takes the else branch, while invalid JSON or a non-object reply ends in the
            // catch below.
            JsonObject jsonObject = (JsonObject) NBSGsonInstrumentation.fromJson(gson, info, JsonObject.class);
            // Only a retUrl member counts as success: {"retUrl":"x"} passes x to the view, while
            // {} shows the generic hint.
            if (jsonObject != null && jsonObject.has("retUrl")) {
                registerView.afterGetOkBindUrl(jsonObject.get("retUrl").getAsString());
            } else {
                registerView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
            }
        } catch (Exception e) {
            registerView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * 获取固定位置广告
     *
     * @param resourceId
     */
    public void requestResource(String resourceId) {
        JSONObject data = new JSONObject();
        try {
            // Builds {"otherresource":{"resourceId":id},"activity":[]}; the activity list is
            // always sent empty.
            JSONObject resReq = new JSONObject();
            resReq.put("resourceId", resourceId);
            data.put("otherresource", resReq);
            data.put("activity", new JSONArray());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "app/site/queryAdDeploy.htm";
        NetworkHelper.query(url, data, new NetworkCallback<ResBean>() {
            @Override
            public void onSuccess(@NonNull CCResult result, ResBean resBean) {
                Log.d(TAG, "requestResource onSuccess:");
                // Walks down to the first ad unit of the first resource group; a null or empty
                // level at any depth ends in onNoResource, so each successful reply leads to
                // exactly one of the two view calls. Example: otherResource = [group with advList
                // [u1, u2]] yields onHaveResource(u1); u2 and later groups are ignored.
                if (resBean != null) {
                    List<ResItemBean> list = resBean.otherResource;
                    if (list != null && list.size() > 0) {
                        ResItemBean resItemBean = list.get(0);
                        List<ResUnitBean> tempList = resItemBean.advList;
                        if (tempList != null && tempList.size() > 0) {
                            ResUnitBean tempUnit = tempList.get(0);
                            registerView.onHaveResource(tempUnit);
                        } else {
                            registerView.onNoResource();
                        }
                    } else {
                        registerView.onNoResource();
                    }

                } else {
                    registerView.onNoResource();
                }
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                // A failed request is treated as having no ad, not as an error shown to the user.
                Log.d(TAG, "requestResource onFailed:" + result.getErrorMessage());
                registerView.onNoResource();
            }

            @Override
            public void onFinally(@NonNull CCResult result) {
            }
        });
    }
}
