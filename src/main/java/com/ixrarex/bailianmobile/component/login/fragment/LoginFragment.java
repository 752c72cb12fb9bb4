/*
 * Drives a password login screen and a one-tap web login from a single fragment. Optional theme
 * JSON from the arguments can set the logo and the submit button color, and the button is enabled
 * only while both the name and password fields are non-empty. Tapping submit first runs a user
 * validity check through ValidCheckPresenter; its isValid callback then asks LoginPresenter to log
 * in with the name and password last captured in addText, and LoginPresenter's results return
 * through the ILoginView callbacks. The one-tap path requests a URL, opens it in LoginWebActivity,
 * and when a notify message with code "000" arrives, takes request_id from that stored URL to
 * request authorization info.
 */
package com.ixrarex.bailianmobile.component.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.activity.LoginModifyPwdActivity;
import com.ixrarex.bailianmobile.component.login.activity.LoginOperateActivity;
import com.ixrarex.bailianmobile.component.login.activity.LoginWebActivity;
import com.ixrarex.bailianmobile.component.login.bean.NotifyMessage;
import com.ixrarex.bailianmobile.component.login.bean.UserInfo;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.bailianmobile.component.login.fragment.iview.ILoginView;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IValidCheckView;
import com.ixrarex.bailianmobile.component.login.presenter.LoginPresenter;
import com.ixrarex.bailianmobile.component.login.presenter.ValidCheckPresenter;
import com.ixrarex.bailianmobile.component.login.util.LoginBusinessUtil;
import com.ixrarex.bailianmobile.component.login.util.LoginSensorsUtil;
import com.ixrarex.bailianmobile.component.login.widget.AbstractNoDoubleClickListener;
import com.ixrarex.bailianmobile.component.login.widget.HintDialog;
import com.ixrarex.bailianmobile.component.login.widget.LoginCustomEditText;
import com.ixrarex.bailianmobile.component.login.widget.LoginSubmitButton;
import com.ixrarex.bailianmobile.component.login.widget.notify.NotifyMessageListener;
import com.ixrarex.bailianmobile.component.login.widget.notify.NotifyMessageManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
@SuppressWarnings("ALL")
public class LoginFragment extends BaseFragment implements LoginCustomEditText.LoginEditAddTextChangeListener, LoginCustomEditText.LoginEditTextFocusChangeListener,
        ILoginView, IValidCheckView {
    private LoginCustomEditText etMemberName;
    private LoginCustomEditText etPwd;
    private LoginSubmitButton btnLogin;
    private TextView tvFastLogin;
    private LinearLayout lltForgetPwd;
    private ImageView ivOkLogin;
    private HintDialog hintPwdStrengthDialog;
    /**
     * Created in onCreateView before initListener, because the click listeners and the notify
     * callback call into it.
     */
    private LoginPresenter loginPresenter;
    /**
     * Set only by afterGetOkLoginUrl and read later by whenOkLoginSuccess, so it stays null until
     * a one-tap URL has been received.
     */
    private String okLoginUrl;

    /**
     * Snapshots refreshed on every edit in addText; isValid and the success callbacks use these
     * values rather than reading the fields again.
     */
    private String memberName;
    private String memberPwd;
    private LinearLayout lltLoginOuter;

    /**
     * The caller may put a JSON string under the "params" key, which onCreate parses as theme
     * data.
     */
    public static LoginFragment newInstance(Bundle args) {
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Stays null when the arguments, the "params" value or its JSON are missing, empty or
     * malformed, so initView then skips all theming.
     */
    private JSONObject themeData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            String params = args.getString("params");
            try {
                if (!TextUtils.isEmpty(params)) {
                    themeData = new JSONObject(params);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_login, container, false);
        loginPresenter = new LoginPresenter(getContext(), this);
        initView(view);
        initListener();
        return view;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        SimpleDraweeView sdvLogo = (SimpleDraweeView) view.findViewById(R.id.sdv_logo);
        // Each theme key is checked on its own; for example, {"submitBtnColor":"#FF0000"} recolors
        // the button but leaves the logo unchanged.
        if (themeData != null && themeData.has("logoUrl")) {
            sdvLogo.setImageURI(themeData.optString("logoUrl"));
        }
        etMemberName = (LoginCustomEditText) view.findViewById(R.id.et_login_member);
        etPwd = (LoginCustomEditText) view.findViewById(R.id.et_login_pwd);
        btnLogin = (LoginSubmitButton) view.findViewById(R.id.btn_login);
        if (themeData != null && themeData.has("submitBtnColor")) {
            btnLogin.setSubmitBtnColor(themeData.optString("submitBtnColor"));
        }
        tvFastLogin = (TextView) view.findViewById(R.id.tv_fast_login);
        lltForgetPwd = (LinearLayout) view.findViewById(R.id.llt_forget_pwd);
        ivOkLogin = (ImageView) view.findViewById(R.id.iv_ok_login);
        // Both fields report to the same addText, so an edit in either one re-evaluates whether
        // the button is enabled.
        etMemberName.setAddTextChangeListener(this);
        etMemberName.setChangeListener(this);
        etPwd.isPassword(true);
        etPwd.setAddTextChangeListener(this);
        etPwd.setChangeListener(this);
        lltLoginOuter = (LinearLayout) view.findViewById(R.id.llt_login_outer);
    }

    private void initListener() {
        tvFastLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof LoginOperateActivity) {
                    ((LoginOperateActivity) getActivity()).showFragmentByTag("fast_login");
                }
            }
        });

        lltForgetPwd.setOnClickListener(new AbstractNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (getActivity() instanceof LoginOperateActivity) {
                    ((LoginOperateActivity) getActivity()).showFragmentByTag("forget_pwd");
                }
            }
        });

        btnLogin.setSubmitButtonClickListener(new LoginSubmitButton.SubmitButtonClickListener() {
            @Override
            public void onSubmitButtonClick() {
                // The animation is stopped in hintLoginSuccess, hintMsg and hindInvalid.
                btnLogin.setAnimation(true);
                // A new checker is made for each tap; the login request is sent only when it calls
                // back isValid, and a rejection arrives through hindInvalid.
                ValidCheckPresenter presenter = new ValidCheckPresenter(LoginFragment.this);
                presenter.requestIfValidUser(getContext());
            }
        });

        ivOkLogin.setOnClickListener(new AbstractNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // This only requests the URL; the web page is opened later in afterGetOkLoginUrl.
                loginPresenter.requestOkLoginUrl();
            }
        });

        // Registered on the shared manager and cleared in onDestroy; messages with any code other
        // than "000" are ignored.
        NotifyMessageManager.getInstance().setListener(new NotifyMessageListener() {
            @Override
            public void onNotifyMessage(NotifyMessage msg) {
                if ("000".equals(msg.getMsgCode())) {
                    whenOkLoginSuccess();
                }
            }
        });

        lltLoginOuter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the outer area hides the soft keyboard for both fields.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(etMemberName.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(etPwd.getWindowToken(), 0);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested 500 ms after each resume; doKeyboard returns early if the views were
        // never bound.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doKeyboard();
            }
        }, 500);
    }

    @Override
    public void onFocusObtain(View v) {

    }

    @Override
    public void onFocusDismiss(View v) {

    }

    @Override
    public void addText(EditText v) {
        memberName = etMemberName.getText();
        memberPwd = etPwd.getText();
        // TextUtils.isEmpty checks only for null or zero length, so a name "abc" with password ""
        // disables the button, while a password of a single space enables it.
        if (TextUtils.isEmpty(memberName) || TextUtils.isEmpty(memberPwd)) {
            btnLogin.setCanClick(false);
        } else {
            btnLogin.setCanClick(true);
        }
    }

    /**
     * 打开键盘
     */
    public void doKeyboard() {
        // Guards against a call made before initView has bound the fields.
        if (etMemberName == null || etPwd == null) {
            return;
        }
        String memberName = SpUserInfo.getInstance().getMemberName(getContext());
        //根据是否有用户名来确定焦点
        if (TextUtils.isEmpty(memberName)) {
            etMemberName.doEditTextFocusable();
        } else {
            etMemberName.setText(SpUserInfo.getInstance().getMemberName(getContext()));
            etPwd.doEditTextFocusable();
        }
    }

    @Override
    public void hintLoginSuccess() {
        btnLogin.setAnimation(false);
        showShortToast(getResources().getString(R.string.login_login_success));
        // Saves the name that was typed, so the next doKeyboard prefills it.
        SpUserInfo.getInstance().setMemberName(getContext(), memberName);
        // The stored user info is serialized with Gson and handed back to the calling activity as
        // the "params" extra with RESULT_OK.
        UserInfo userInfo = SpUserInfo.getInstance().getUserInfo(getContext());
        Gson gson = new Gson();
        String params = gson.toJson(userInfo);
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("params", params));

        LoginSensorsUtil.trackLogin(getContext());
    }

    @Override
    public void hintMsg(String msg) {
        btnLogin.setAnimation(false);
        showShortToast(msg);
    }

    @Override
    public void hintPwdStrength() {
        // A new dialog is built on each call; the reference is kept so onDestroyView can dismiss
        // it.
        hintPwdStrengthDialog = new HintDialog(getActivity());
        hintPwdStrengthDialog.setTitle(getResources().getString(R.string.login_hint));
        hintPwdStrengthDialog.setTextLeft(getResources().getString(R.string.login_talk_about_later));
        hintPwdStrengthDialog.setTextRight(getResources().getString(R.string.login_modify_right_now));
        hintPwdStrengthDialog.setText(getResources().getString(R.string.login_pwd_simple_hint));
        hintPwdStrengthDialog.show();
        // Both choices end the fragment; the right-hand choice first opens LoginModifyPwdActivity.
        hintPwdStrengthDialog.setHintDialogClickListener(new HintDialog.HintDialogClickListener() {
            @Override
            public void onLeft() {
                finishFragment();
            }

            @Override
            public void onRight() {
                startActivity(new Intent(getContext(), LoginModifyPwdActivity.class));
                finishFragment();
            }
        });
    }

    @Override
    public void afterGetOkLoginUrl(String loginUrl) {
        okLoginUrl = loginUrl;

        // LoginWebActivity receives its URL and title as one JSON string under "params", the same
        // key convention this fragment uses for its own arguments.
        JSONObject data = new JSONObject();
        try {
            data.put("webUrl", okLoginUrl);
            data.put("webTitle", "登录");
            Intent intent = new Intent(getContext(), LoginWebActivity.class);
            intent.putExtra("params", data.toString());
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showBindPage() {
        // Switches to the binding fragment only when the host is LoginOperateActivity; under any
        // other host nothing happens.
        if (getActivity() instanceof LoginOperateActivity) {
            ((LoginOperateActivity) getActivity()).showFragmentByTag("bind_afb");
        }
    }

    @Override
    public void finishPage() {
        finishFragment();
    }

    @Override
    public void hintSuccessAndFinish() {
        // Unlike hintLoginSuccess, this sets no activity result and closes the fragment after
        // saving the name and tracking the login.
        showShortToast(getResources().getString(R.string.login_login_success));
        SpUserInfo.getInstance().setMemberName(getContext(), memberName);

        LoginSensorsUtil.trackLogin(getContext());
        finishFragment();
    }

    public void whenOkLoginSuccess() {
        // The query of the stored URL is parsed; for example, "...?request_id=abc&x=1" gives
        // ["abc"] and "abc" is used, while a URL without request_id requests nothing.
        List<String> list = LoginBusinessUtil.getQueryParams(okLoginUrl).get("request_id");
        if (list != null && list.size() > 0) {
            String requestId = list.get(0);
            loginPresenter.requestGetAccreditInfo(requestId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed only while it is showing, and only then is the reference
        // cleared.
        if (hintPwdStrengthDialog != null && hintPwdStrengthDialog.isShowing()) {
            hintPwdStrengthDialog.dismiss();
            hintPwdStrengthDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        // Removes the listener set in initListener so the manager stops calling whenOkLoginSuccess
        // on this fragment.
        NotifyMessageManager.getInstance().setListener(null);
        super.onDestroy();
    }

    @Override
    public void isValid() {
        // This is the second step of submit, reached only after the validity check passes; it
        // sends the values last captured in addText.
        loginPresenter.requestLogin(memberName, memberPwd);
    }

    @Override
    public void hindInvalid(String msg) {
        // The check failed, so no login is attempted; the button animation stops and the reason is
        // shown.
        btnLogin.setAnimation(false);
        showShortToast(msg);
    }
}
