/*
 * Drives a phone-plus-SMS-code login screen: the arguments may carry a JSON theme string, which
 * onCreate parses and initView applies to the logo and the submit button. Text changes in either
 * input go to addText, which caches both values and enables the submit button only when both are
 * non-empty. The button handlers pass those cached values to the presenter, which answers through
 * hintLoginSuccess or hintMsg to stop the button animation and show a toast. onCreateView must
 * create the presenter before initListener wires handlers that call it, and each onResume later
 * prefills or focuses the inputs from the stored member phone.
 */
package com.ixrarex.bailianmobile.component.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.activity.LoginOperateActivity;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IFastLoginView;
import com.ixrarex.bailianmobile.component.login.presenter.FastLoginPresenter;
import com.ixrarex.bailianmobile.component.login.util.LoginSensorsUtil;
import com.ixrarex.bailianmobile.component.login.widget.LoginCustomEditText;
import com.ixrarex.bailianmobile.component.login.widget.LoginSmsCodeButton;
import com.ixrarex.bailianmobile.component.login.widget.LoginSubmitButton;
import com.facebook.drawee.view.SimpleDraweeView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快速登录页
 */
@NBSInstrumented
public class FastLoginFragment extends BaseFragment implements LoginCustomEditText.LoginEditAddTextChangeListener , LoginCustomEditText.LoginEditTextFocusChangeListener,
        IFastLoginView {

    private LoginSubmitButton btnFastLogin;
    private LoginSmsCodeButton btnGetSmsCode;
    private LoginCustomEditText etPhoneNum;
    private LoginCustomEditText etSmsCode;
    private LinearLayout lltAccLogin;
    private LinearLayout lltFastOuter;

    /**
     * Copies of the two input texts, refreshed by addText on every change; they stay null until
     * addText first runs, so the SMS handler treats that as an empty number.
     */
    private String phoneNum;
    private String smsCode;

    /**
     * Parsed theme from the "params" argument; it stays null when there are no arguments, the
     * string is empty or parsing fails, so every use checks for null first.
     */
    private JSONObject themeData;
    private FastLoginPresenter fastLoginPresenter;

    /**
     * The bundle is set as arguments before the fragment is attached, so onCreate can read its
     * "params" entry; a null bundle leaves the theme unset.
     */
    public static FastLoginFragment newInstance(Bundle bundle) {
        FastLoginFragment fragment = new FastLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String params = bundle.getString("params");
            // A malformed JSON string only prints the stack trace and leaves themeData null, so
            // the layout's default look is kept.
            try {
                if (!TextUtils.isEmpty(params)) {
                    themeData = NBSJSONObjectInstrumentation.init(params);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_fast, container, false);
        // The presenter is built before initListener because the click handlers call it directly.
        fastLoginPresenter = new FastLoginPresenter(getContext(), this);
        initView(view);
        initListener();
        return view;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        final SimpleDraweeView sdvLogo = rootView.findViewById(R.id.sdv_logo);
        // has() guards the key, so a theme without "logoUrl" keeps the layout's default image.
        if (themeData != null && themeData.has("logoUrl")) {
            sdvLogo.setImageURI(themeData.optString("logoUrl"));
        }

        btnGetSmsCode = rootView.findViewById(R.id.btn_fast_sms_code);
        btnFastLogin = rootView.findViewById(R.id.btn_fast_login);
        if (themeData != null && themeData.has("submitBtnColor")) {
            btnFastLogin.setSubmitBtnColor(themeData.optString("submitBtnColor"));
        }
        etPhoneNum = rootView.findViewById(R.id.et_fast_phone_num);
        etSmsCode = rootView.findViewById(R.id.et_fast_sms_code);
        lltAccLogin = rootView.findViewById(R.id.llt_acc_login);

        // Both inputs report to this fragment, so a keystroke in either field re-runs addText and
        // re-evaluates whether the submit button is enabled.
        etPhoneNum.setChangeListener(this);
        etPhoneNum.setAddTextChangeListener(this);
        etSmsCode.setChangeListener(this);
        etSmsCode.setAddTextChangeListener(this);
        etSmsCode.isVerificationCode(true);

        lltFastOuter = rootView.findViewById(R.id.llt_fast_outer);
    }


    private void initListener() {
        btnGetSmsCode.setSmsClickListener(new LoginSmsCodeButton.SMSClickListener() {
            @Override
            public void onSMSClick() {
                // An empty number is rejected first, then any length other than 11 characters; for
                // example, a 10-digit entry shows the error toast and sends nothing, and only an
                // 11-character entry starts the button countdown and asks the presenter for a
                // code.
                if (TextUtils.isEmpty(phoneNum)) {
                    showShortToast(getResources().getString(R.string.login_phone_num_empty));
                } else if (phoneNum.length() != 11) {
                    showShortToast(getResources().getString(R.string.login_phone_num_error));
                } else {
                    btnGetSmsCode.setStart(true);
                    fastLoginPresenter.requestSmsCode(phoneNum);
                }

            }
        });

        lltAccLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The switch to account login works only when the host is LoginOperateActivity;
                // under any other activity the tap does nothing beyond the trace calls.
                if (getActivity() instanceof LoginOperateActivity) {
                    ((LoginOperateActivity)getActivity()).showFragmentByTag("login");
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        btnFastLogin.setSubmitButtonClickListener(new LoginSubmitButton.SubmitButtonClickListener() {
            @Override
            public void onSubmitButtonClick() {
                // Sends the values cached by addText; the animation started on the next line is
                // stopped by hintLoginSuccess or hintMsg when the presenter answers.
                fastLoginPresenter.requestFastLogin(phoneNum, smsCode);
                btnFastLogin.setAnimation(true);
            }
        });

        lltFastOuter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Tapping the outer layout hides the keyboard; each call passes one input's window
                // token, so whichever field has focus loses its keyboard.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(etPhoneNum.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(etSmsCode.getWindowToken(), 0);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The 500 ms delay gives the view time to settle before doKeyboard moves focus, and this
        // runs again on every resume.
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
        phoneNum = etPhoneNum.getText();
        smsCode = etSmsCode.getText();

        if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(smsCode)) {
            btnFastLogin.setCanClick(true);
        } else {
            btnFastLogin.setCanClick(false);
        }
    }

    public void doKeyboard() {
        if(etPhoneNum != null && etSmsCode != null) {
            // With no stored member phone the phone field gets focus; otherwise that phone is
            // filled in and focus goes straight to the code field.
            if (TextUtils.isEmpty(SpUserInfo.getInstance().getMemberPhone(getContext()))) {
                etPhoneNum.doEditTextFocusable();
            } else {
                etPhoneNum.setText(SpUserInfo.getInstance().getMemberPhone(getContext()));
                etSmsCode.doEditTextFocusable();
            }
        }
    }

    @Override
    public void hintLoginSuccess() {
        btnFastLogin.setAnimation(false);
        showShortToast(getResources().getString(R.string.login_login_success));
        // Stores the number that just logged in, so the next doKeyboard prefills it.
        SpUserInfo.getInstance().setMemberPhone(getContext(), phoneNum);
        LoginSensorsUtil.trackLogin(getContext());
        finishFragment();
    }

    @Override
    public void hintMsg(String msg) {
        btnFastLogin.setAnimation(false);
        showShortToast(msg);
    }
}
