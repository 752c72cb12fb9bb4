/*
 * Drives a password-reset screen that takes a phone number, an SMS code and a new password, with
 * an optional JSON "params" argument that sets the confirm button colour. Every text change
 * reaches addText, which caches the three values and enables confirm only when all of them are
 * non-empty; the SMS and confirm handlers pass the cached values to the presenter, which answers
 * through hintResetPwdSuccess or hintMsg. A customer-service link opens a dialog that is built
 * once, and its right button places a phone call, asking for CALL_PHONE first when it is missing
 * and finishing the call in onRequestPermissionsResult. onCreateView builds the presenter before
 * initListener wires handlers that use it.
 */
package com.ixrarex.bailianmobile.component.login.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.activity.LoginOperateActivity;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IForgetPwdView;
import com.ixrarex.bailianmobile.component.login.presenter.ForgetPwdPresenter;
import com.ixrarex.bailianmobile.component.login.util.LoginPhoneUtil;
import com.ixrarex.bailianmobile.component.login.widget.AbstractNoDoubleClickListener;
import com.ixrarex.bailianmobile.component.login.widget.HintDialog;
import com.ixrarex.bailianmobile.component.login.widget.LoginCustomEditText;
import com.ixrarex.bailianmobile.component.login.widget.LoginSmsCodeButton;
import com.ixrarex.bailianmobile.component.login.widget.LoginSubmitButton;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class ForgetPwdFragment extends BaseFragment implements LoginCustomEditText.LoginEditAddTextChangeListener, LoginCustomEditText.LoginEditTextFocusChangeListener,
        IForgetPwdView {

    /**
     * Request code that links the CALL_PHONE request in showDialog to its result in
     * onRequestPermissionsResult; both places compare against this value.
     */
    private static final int REQUEST_CALL_PHONE_CODE = 0;

    private LoginSubmitButton btnConfirm;
    private LoginSmsCodeButton btnGetSmsCode;
    private LoginCustomEditText etPhoneNum;
    private LoginCustomEditText etSmsCode;
    private LoginCustomEditText etPwd;
    private LinearLayout lltForgetOuter;
    private TextView tvCustomerService;

    /**
     * Copies of the three input texts, refreshed together by addText; they stay null until it
     * first runs.
     */
    private String phoneNum;
    private String smsCode;
    private String registerPwd;

    /**
     * Parsed theme; it stays null when the argument is absent, empty or not valid JSON, and
     * initView checks for null before using it.
     */
    private JSONObject themeData;
    private ForgetPwdPresenter forgetPwdPresenter;
    private HintDialog hintDialog;

    public static ForgetPwdFragment newInstance(Bundle bundle) {
        ForgetPwdFragment forgetPwdFragment = new ForgetPwdFragment();
        forgetPwdFragment.setArguments(bundle);
        return forgetPwdFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String params = bundle.getString("params");
            // A parse failure only prints the stack trace, so the screen falls back to the default
            // button colour.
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
        View view = inflater.inflate(R.layout.fragment_login_forget_pwd, container, false);
        // The presenter must exist before initListener, since the SMS and confirm handlers call it
        // without a null check.
        forgetPwdPresenter = new ForgetPwdPresenter(getContext(), this);
        initView(view);
        initListener();
        return view;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        btnGetSmsCode = rootView.findViewById(R.id.btn_forget_pwd_sms_code);
        btnConfirm = rootView.findViewById(R.id.btn_forget_pwd_confirm);
        if (themeData != null && themeData.has("submitBtnColor")) {
            btnConfirm.setSubmitBtnColor(themeData.optString("submitBtnColor"));
        }
        etPhoneNum = rootView.findViewById(R.id.et_forget_pwd_phone_num);
        etSmsCode = rootView.findViewById(R.id.et_forget_pwd_sms_code);
        etPwd = rootView.findViewById(R.id.et_forget_pwd_pwd);

        tvCustomerService = rootView.findViewById(R.id.tv_customer_service);

        // Each input is flagged on its widget as a phone, password or verification-code field, and
        // all three send focus and text events to this fragment, so any edit re-runs addText.
        etPhoneNum.isPhone(true);
        etPhoneNum.setChangeListener(this);
        etPhoneNum.setAddTextChangeListener(this);
        etPwd.isPassword(true);
        etPwd.setAddTextChangeListener(this);
        etPwd.setChangeListener(this);
        etSmsCode.setChangeListener(this);
        etSmsCode.setAddTextChangeListener(this);
        etSmsCode.isVerificationCode(true);

        lltForgetOuter = rootView.findViewById(R.id.llt_forget_outer);
    }


    private void initListener() {
        btnGetSmsCode.setSmsClickListener(new LoginSmsCodeButton.SMSClickListener() {
            @Override
            public void onSMSClick() {
                // An empty number is rejected first, then any number LoginPhoneUtil.isMobileNO
                // refuses; only a number that passes both checks starts the countdown and asks the
                // presenter for a code.
                if (TextUtils.isEmpty(phoneNum)) {
                    showShortToast(getResources().getString(R.string.login_phone_num_empty));
                } else if (!LoginPhoneUtil.isMobileNO(phoneNum)) {
                    showShortToast(getResources().getString(R.string.login_phone_num_error));
                } else {
                    btnGetSmsCode.setStart(true);
                    forgetPwdPresenter.requestGetSmsCode(phoneNum);
                }

            }
        });

        btnConfirm.setSubmitButtonClickListener(new LoginSubmitButton.SubmitButtonClickListener() {
            @Override
            public void onSubmitButtonClick() {
                // The arguments go in the order phone, new password, SMS code, all taken from the
                // values addText cached.
                forgetPwdPresenter.requestResetPwd(phoneNum, registerPwd, smsCode);
            }
        });

        // The dialog opens through the onNoDoubleClick hook of AbstractNoDoubleClickListener
        // rather than through a plain onClick.
        tvCustomerService.setOnClickListener(new AbstractNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                showDialog();
            }
        });

        lltForgetOuter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Tapping the outer layout hides the keyboard, using each of the three inputs'
                // window tokens in turn.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(etPhoneNum.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(etPwd.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(etSmsCode.getWindowToken(), 0);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Half a second after each resume doKeyboard prefills the stored phone or focuses the
        // phone field, once the view has settled.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doKeyboard();
            }
        }, 500);
    }

    private void showDialog(){

        // The dialog and its listener are created only on the first call; later taps reuse the
        // same instance and just show it again.
        if(hintDialog == null) {
            hintDialog = new HintDialog(getActivity());
            hintDialog.setTitle(getString(R.string.login_customer_service));
            hintDialog.setText(getString(R.string.login_service_phone));
            hintDialog.setTextLeft(getString(R.string.login_cancel));
            hintDialog.setTextRight(getString(R.string.login_call));

            hintDialog.setHintDialogClickListener(new HintDialog.HintDialogClickListener() {
                // The left (cancel) button needs no extra action in this fragment.
                @Override
                public void onLeft() {
                }

                @Override
                public void onRight() {

                    // Without CALL_PHONE the fragment only asks for it, and
                    // onRequestPermissionsResult places the call once it is granted, so no call
                    // starts before permission exists.
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE_CODE);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
                        startActivity(intent);
                    }
                }
            });
        }
        hintDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CALL_PHONE_CODE) {
            // An empty result array, which happens when the request is interrupted, or a denial
            // leaves the call unplaced and shows no message.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onFocusObtain(View v) {

    }

    @Override
    public void onFocusDismiss(View v) {

    }

    @Override
    public void addText(EditText v) {
        // All three fields are read again on each change, so the cached values always match the
        // screen, whichever field fired the event.
        phoneNum = etPhoneNum.getText();
        smsCode = etSmsCode.getText();
        registerPwd = etPwd.getText();

        if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(smsCode) && !TextUtils.isEmpty(registerPwd)) {
            btnConfirm.setCanClick(true);
        } else {
            btnConfirm.setCanClick(false);
        }
    }

    public void doKeyboard() {
        // Only the phone and code fields matter here: a stored member phone is prefilled and focus
        // moves to the code field, and otherwise the phone field takes focus.
        if(etPhoneNum != null && etSmsCode != null) {
            if (TextUtils.isEmpty(SpUserInfo.getInstance().getMemberPhone(getContext()))) {
                etPhoneNum.doEditTextFocusable();
            } else {
                etPhoneNum.setText(SpUserInfo.getInstance().getMemberPhone(getContext()));
                etSmsCode.doEditTextFocusable();
            }
        }
    }


    @Override
    public void hintResetPwdSuccess() {
        btnConfirm.setAnimation(false);
        // After a successful reset the host switches back to the login fragment when it is
        // LoginOperateActivity; under any other host only the toast appears.
        showShortToast(getString(R.string.login_reset_pwd_success));
        if (getActivity() instanceof LoginOperateActivity) {
            ((LoginOperateActivity)getActivity()).showFragmentByTag("login");
        }
    }

    @Override
    public void hintMsg(String msg) {
        // Presenter errors stop the button animation and show the message as given, leaving every
        // input as it was so the user can retry.
        btnConfirm.setAnimation(false);
        showShortToast(msg);
    }

}
