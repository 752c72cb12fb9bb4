package com.ixrarex.bailianmobile.component.login.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.bean.ServiceCfg;
import com.ixrarex.bailianmobile.component.login.bean.UserInfo;
import com.ixrarex.bailianmobile.component.login.common.SpServiceCfg;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.bailianmobile.component.login.fragment.AccountBindFragment;
import com.ixrarex.bailianmobile.component.login.fragment.FastLoginFragment;
import com.ixrarex.bailianmobile.component.login.fragment.ForgetPwdFragment;
import com.ixrarex.bailianmobile.component.login.fragment.LoginFragment;
import com.ixrarex.bailianmobile.component.login.fragment.RegisterFragment;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Host of the login pages. Extras: "params" (theme JSON text: logoUrl, submitBtnColor,
 * hideCardLogin, exitAnimId, serialNumber), "callId" (set by the ForResult actions) and
 * "tagFragment" ("register" opens the register page). A callId is answered once when the page
 * finishes: success with the login status when a member is logged in, otherwise an error.
 */
public class LoginOperateActivity extends BaseActivity {

    public static final String TAG_LOGIN = "login";
    public static final String TAG_FAST_LOGIN = "fast_login";
    public static final String TAG_FORGET_PWD = "forget_pwd";
    public static final String TAG_REGISTER = "register";
    public static final String TAG_BIND_AFB = "bind_afb";

    /**
     * "000" turns on the resource popup after registering (RegisterFragment).
     */
    public String serialNumber;

    private String params;
    private String callId;
    private int exitAnimId;
    private boolean callbackDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_operate);

        params = getIntent().getStringExtra("params");
        callId = getIntent().getStringExtra("callId");
        boolean hideCardLogin = false;
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject themeData = new JSONObject(params);
                hideCardLogin = themeData.optBoolean("hideCardLogin", false);
                exitAnimId = themeData.optInt("exitAnimId", 0);
                serialNumber = themeData.optString("serialNumber", null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // After a restart the fragment manager brings the shown page back by itself.
        if (savedInstanceState == null) {
            if (TAG_REGISTER.equals(getIntent().getStringExtra("tagFragment"))) {
                showFragmentByTag(TAG_REGISTER);
            } else if (hideCardLogin) {
                showFragmentByTag(TAG_FAST_LOGIN);
            } else {
                showFragmentByTag(TAG_LOGIN);
            }
        }
    }

    /**
     * Replaces the shown page. Unknown tags are ignored.
     */
    public void showFragmentByTag(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("params", params);
        Fragment fragment;
        if (TAG_LOGIN.equals(tag)) {
            fragment = LoginFragment.newInstance(bundle);
        } else if (TAG_FAST_LOGIN.equals(tag)) {
            fragment = FastLoginFragment.newInstance(bundle);
        } else if (TAG_FORGET_PWD.equals(tag)) {
            fragment = ForgetPwdFragment.newInstance(bundle);
        } else if (TAG_REGISTER.equals(tag)) {
            fragment = RegisterFragment.newInstance(bundle);
        } else if (TAG_BIND_AFB.equals(tag)) {
            fragment = AccountBindFragment.newInstance(bundle);
        } else {
            return;
        }
        // May run from a network callback, after the state is saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.login_fragment_container, fragment, tag)
                .commitAllowingStateLoss();
    }

    @Override
    public void finish() {
        answerCall();
        super.finish();
        if (exitAnimId != 0) {
            overridePendingTransition(0, exitAnimId);
        }
    }

    /**
     * Closing by other means than finish() (e.g. finishAndRemoveTask) still answers; a restart for
     * a configuration change does not.
     */
    @Override
    protected void onDestroy() {
        if (isFinishing()) {
            answerCall();
        }
        super.onDestroy();
    }

    private void answerCall() {
        if (callbackDone || TextUtils.isEmpty(callId)) {
            return;
        }
        callbackDone = true;
        if (!SpUserInfo.getInstance().isLogin(this)) {
            CC.invokeCallback(callId, CCResult.error("login cancelled"));
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put("isLogin", true);
            UserInfo userInfo = SpUserInfo.getInstance().getUserInfo(this);
            ServiceCfg serviceCfg = SpServiceCfg.getInstance().getServiceCfg(this);
            if (serviceCfg != null) {
                data.put("serviceCfg", new Gson().toJson(serviceCfg));
            }
            if (userInfo != null) {
                data.put("userInfo", new Gson().toJson(userInfo));
            }
            CC.invokeCallback(callId, CCResult.success(data));
        } catch (JSONException e) {
            e.printStackTrace();
            CC.invokeCallback(callId, CCResult.error(e.getMessage()));
        }
    }
}
