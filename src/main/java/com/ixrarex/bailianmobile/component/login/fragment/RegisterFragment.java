/*
 * Runs the registration screen: it collects a phone number, SMS code and password, checks them
 * locally, and hands the network work to RegisterPresenter and ValidCheckPresenter, which answer
 * through the IRegisterView and IValidCheckView callbacks at the bottom of the class. The SMS
 * button asks whether the phone is unique, and hindIfPhoneValid then either starts the countdown
 * or offers to switch to login. The register button runs checkPwd, then the validity check, then
 * isValid, which sends the registration. A success either asks for a resource popup or shows the
 * bind dialog. The cached field values are refreshed by addText, and onResume reads the bind flag
 * set by the notify listener.
 */
package com.ixrarex.bailianmobile.component.login.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.widget.dialogfragment.BaseNiceDialog;
import cn.com.ixrarex.bailianmobile.libs.widget.dialogfragment.NiceDialog;
import cn.com.ixrarex.bailianmobile.libs.widget.dialogfragment.ViewConvertListener;
import cn.com.ixrarex.bailianmobile.libs.widget.dialogfragment.ViewHolder;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.activity.LoginOperateActivity;
import com.ixrarex.bailianmobile.component.login.activity.LoginWebActivity;
import com.ixrarex.bailianmobile.component.login.bean.NotifyMessage;
import com.ixrarex.bailianmobile.component.login.bean.ResUnitBean;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IRegisterView;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IValidCheckView;
import com.ixrarex.bailianmobile.component.login.presenter.RegisterPresenter;
import com.ixrarex.bailianmobile.component.login.presenter.ValidCheckPresenter;
import com.ixrarex.bailianmobile.component.login.util.LoginPhoneUtil;
import com.ixrarex.bailianmobile.component.login.util.LoginSensorsUtil;
import com.ixrarex.bailianmobile.component.login.widget.AbstractNoDoubleClickListener;
import com.ixrarex.bailianmobile.component.login.widget.HintDialog;
import com.ixrarex.bailianmobile.component.login.widget.LoginCustomEditText;
import com.ixrarex.bailianmobile.component.login.widget.LoginSmsCodeButton;
import com.ixrarex.bailianmobile.component.login.widget.LoginSubmitButton;
import com.ixrarex.bailianmobile.component.login.widget.notify.NotifyMessageListener;
import com.ixrarex.bailianmobile.component.login.widget.notify.NotifyMessageManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册页面
 */
@NBSInstrumented
public class RegisterFragment extends BaseFragment implements LoginCustomEditText.LoginEditAddTextChangeListener, LoginCustomEditText.LoginEditTextFocusChangeListener, IRegisterView, IValidCheckView {

    /**
     * View references are filled once in initView and used by the listeners and presenter
     * callbacks after that.
     */
    private LoginSmsCodeButton btnGetSmsCode;
    private LoginSubmitButton btnRegister;
    private LoginCustomEditText etPhoneNum;
    private LoginCustomEditText etPwd;
    private LoginCustomEditText etSmsCode;
    private CheckBox cbIfAgree;
    private TextView tvAgreement;
    private RegisterPresenter registerPresenter;
    /**
     * phoneNum, registerPwd and smsCode are copies of the inputs, refreshed on every text change
     * by addText, and are what the presenters receive.
     */
    private String phoneNum;
    private String registerPwd;
    private String smsCode;
    /**
     * Set by the NotifyMessageManager listener when a message with code "001" arrives; onResume
     * then closes the fragment instead of refocusing the phone field.
     */
    private boolean isOkBindSuccess;
    /**
     * A single dialog is created lazily and shared by showHintLoginDialog and showBindAfbDialog,
     * each of which overwrites its texts and click listener before showing it.
     */
    private HintDialog hintDialog;
    private LinearLayout lltRegisterOuter;

    /**
     * Password rule patterns used by checkPwd: CJK ideographs, digits, ASCII letters, symbols
     * (anything not a word character or whitespace, so underscore is not a symbol), and
     * whitespace.
     */
    private Pattern pattern1 = Pattern.compile("[\u4e00-\u9fa5]");
    private Pattern pattern2 = Pattern.compile("[0-9]");
    private Pattern pattern3 = Pattern.compile("[a-zA-Z]");
    private Pattern pattern4 = Pattern.compile("[^\\w\\s]+");
    private Pattern pattern5 = Pattern.compile("\\s");
    /**
     * Optional theme settings parsed from the "params" argument; null when the argument is
     * missing, empty or not valid JSON.
     */
    private JSONObject themeData;

    /**
     * Callers pass the bundle that onCreate reads the "params" JSON string from.
     */
    public static RegisterFragment newInstance(Bundle bundle) {
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsing happens here because onCreate runs before onCreateView, so themeData is ready
        // when initView applies the button color.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String params = arguments.getString("params");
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
        View rootView = inflater.inflate(R.layout.fragment_login_register, container, false);
        // The presenter is created before initListener so the click handlers it registers can call
        // it.
        registerPresenter = new RegisterPresenter(getContext(), this);
        initView(rootView);
        initListener();
        return rootView;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        btnGetSmsCode = (LoginSmsCodeButton) rootView.findViewById(R.id.btn_register_sms_code);
        btnRegister = (LoginSubmitButton) rootView.findViewById(R.id.btn_register);
        // Both checks are needed because the theme JSON may come without a "submitBtnColor" key.
        if (themeData != null && themeData.has("submitBtnColor")) {
            btnRegister.setSubmitBtnColor(themeData.optString("submitBtnColor"));
        }
        etPhoneNum = (LoginCustomEditText) rootView.findViewById(R.id.et_register_phone_num);
        etSmsCode = (LoginCustomEditText) rootView.findViewById(R.id.et_register_sms_code);
        etPwd = (LoginCustomEditText) rootView.findViewById(R.id.et_register_pwd);
        cbIfAgree = (CheckBox) rootView.findViewById(R.id.cb_if_agree);
        tvAgreement = (TextView) rootView.findViewById(R.id.tv_agreement);
        // The agreement box starts checked, so registering is allowed unless the user unticks it.
        cbIfAgree.setChecked(true);
        etPhoneNum.isPhone(true);
        // The fragment listens to all three fields so addText can recompute the cached values and
        // the register button state after any edit.
        etPhoneNum.setChangeListener(this);
        etPhoneNum.setAddTextChangeListener(this);
        etPwd.isPassword(true);
        etPwd.setAddTextChangeListener(this);
        etPwd.setChangeListener(this);
        etSmsCode.isVerificationCode(true);
        etSmsCode.setChangeListener(this);
        etSmsCode.setAddTextChangeListener(this);
        lltRegisterOuter = (LinearLayout) rootView.findViewById(R.id.llt_register_outer);
    }

    /**
     * Wires the click handlers and the bind notification listener; it must run after initView
     * because it uses the views found there.
     */
    private void initListener() {
        btnGetSmsCode.setSmsClickListener(new LoginSmsCodeButton.SMSClickListener() {
            @Override
            public void onSMSClick() {
                // An empty or badly formatted number is rejected with a toast before any request
                // is sent; only a valid number reaches requestCheckPhoneUnique, whose answer
                // arrives in hindIfPhoneValid.
                if (TextUtils.isEmpty(phoneNum)) {
                    showShortToast(getResources().getString(R.string.login_phone_num_empty));
                } else if (!LoginPhoneUtil.isMobileNO(phoneNum)) {
                    showShortToast(getResources().getString(R.string.login_phone_num_error));
                } else {
                    registerPresenter.requestCheckPhoneUnique(phoneNum);
                }
            }
        });

        btnRegister.setSubmitButtonClickListener(new LoginSubmitButton.SubmitButtonClickListener() {
            @Override
            public void onSubmitButtonClick() {
                // The agreement check comes first, and the password rules run only when the box is
                // ticked.
                if (cbIfAgree.isChecked()) {
                    if (checkPwd(registerPwd)) {
                        // The button animation stays on until hintMsg, hindInvalid or
                        // hintRegisterSuccess turns it off.
                        btnRegister.setAnimation(true);
                        // A new presenter is made on each click; a positive result comes back
                        // through isValid, which sends the registration request.
                        ValidCheckPresenter presenter = new ValidCheckPresenter(RegisterFragment.this);
                        presenter.requestIfValidUserRegister(getContext());
                    }
                } else {
                    showShortToast(getResources().getString(R.string.login_require_agree));
                }
            }
        });

        tvAgreement.setOnClickListener(new AbstractNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The agreement page opens in LoginWebActivity, which takes its settings as a JSON
                // string in the "params" extra.
                JSONObject param = new JSONObject();
                try {
                    param.put("webUrl", "http://m.store.example/h5-web/cms/shortcut/registAgreement/view.html");
                    param.put("webTitle", getResources().getString(R.string.login_register_agreement));
                    param.put("hideTitle", true);

                    Intent intent = new Intent(getContext(), LoginWebActivity.class);
                    intent.putExtra("params", param.toString());
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // The manager holds one listener at a time, so this replaces any earlier one, and
        // onDestroy clears it again.
        NotifyMessageManager.getInstance().setListener(new NotifyMessageListener() {
            @Override
            public void onNotifyMessage(NotifyMessage msg) {
                if ("001".equals(msg.getMsgCode())) {
                    isOkBindSuccess = true;
                }
            }
        });

        // Tapping the outer layout hides the soft keyboard for each of the three inputs, since any
        // one of them may hold focus.
        lltRegisterOuter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(etPhoneNum.getWindowToken(),0);
                    imm.hideSoftInputFromWindow(etPwd.getWindowToken(),0);
                    imm.hideSoftInputFromWindow(etSmsCode.getWindowToken(),0);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // When binding succeeded while another screen was on top, the fragment closes on return
        // instead of showing the form again.
        if (isOkBindSuccess) {
            finishFragment();
        } else {
            // Focusing the phone field is posted with a 500 ms delay instead of being done at
            // once.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    doKeyboard();
                }
            }, 500);
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the listener here stops the singleton manager from holding a callback into this
        // destroyed fragment.
        NotifyMessageManager.getInstance().setListener(null);
        super.onDestroy();
    }

    /**
     * 校验密码
     * @param pwd 密码
     * @return true通过校验，否则不通过
     */
    private boolean checkPwd(String pwd) {

        // Stays false unless a passing character mix is found, and each failing branch shows its
        // own toast.
        boolean isOk = false;

        // Length must be 8 to 20. For example "abc1234" (7 characters) stops here with the first
        // hint message.
        if (pwd.length() < 8 || pwd.length() > 20) {
            showShortToast(getResources().getString(R.string.login_hint_register_pwd1));
            return false;
        }
        Matcher m1 = pattern1.matcher(pwd);
        Matcher m2 = pattern2.matcher(pwd);
        Matcher m3 = pattern3.matcher(pwd);
        Matcher m4 = pattern4.matcher(pwd);
        Matcher m5 = pattern5.matcher(pwd);

        // Chinese characters are checked before whitespace, so a password with both gets only the
        // Chinese-character hint.
        if (m1.find()) {
            showShortToast(getResources().getString(R.string.login_hint_register_pwd2));
        } else if (m5.find()) {
            showShortToast(getResources().getString(R.string.login_hint_register_pwd3));
        } else {
            // 每个matcher只查找一次，避免重复find跳过唯一的匹配
            boolean hasDigit = m2.find();
            boolean hasLetter = m3.find();
            boolean hasSymbol = m4.find();
            // Any two of the three classes pass. For example "abcd1234" passes through letter plus
            // digit, and "abcdefgh" has letters only and gets the fourth hint.
            if (hasDigit && hasLetter) {
                isOk = true;
            } else if (hasDigit && hasSymbol) {
                isOk = true;
            } else if (hasLetter && hasSymbol) {
                isOk = true;
            } else if (hasDigit && hasLetter && hasSymbol) {
                isOk = true;
            } else {
                showShortToast(getResources().getString(R.string.login_hint_register_pwd4));
            }
        }

        return isOk;
    }

    @Override
    public void onFocusObtain(View obj) {

    }

    @Override
    public void onFocusDismiss(View obj) {

    }

    /**
     * Every edit in any of the three fields re-reads all three, so the cached values always match
     * the current inputs.
     */
    @Override
    public void addText(EditText editText) {
        phoneNum = etPhoneNum.getText();
        smsCode = etSmsCode.getText();
        registerPwd = etPwd.getText();
        // The register button is enabled only when all three fields are non-empty; format rules
        // are checked later in the click handler.
        if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(smsCode) && !TextUtils.isEmpty(registerPwd)) {
            btnRegister.setCanClick(true);
        } else {
            btnRegister.setCanClick(false);
        }
    }

    /**
     * Guarded because the delayed call from onResume can run before initView has assigned the
     * field.
     */
    public void doKeyboard() {
        if (etPhoneNum != null) {
            etPhoneNum.doEditTextFocusable();
        }
    }

    /**
     * 显示已注册提示框
     * */
    private void showHintLoginDialog() {
        if (hintDialog == null) {
            hintDialog = new HintDialog(getActivity());
        }
        hintDialog.setText(getString(R.string.login_is_already_register));
        // The title is cleared because the shared dialog may still hold the registration-success
        // title from showBindAfbDialog.
        hintDialog.setTitle("");
        hintDialog.setTextLeft(getString(R.string.login_cancel));
        hintDialog.setTextRight(getString(R.string.login_to_login));
        // Cancel does nothing, while the right button casts the host to LoginOperateActivity and
        // shows the fragment tagged "login".
        hintDialog.setHintDialogClickListener(new HintDialog.HintDialogClickListener() {
            @Override
            public void onLeft() {
            }

            @Override
            public void onRight() {
                ((LoginOperateActivity) getActivity()).showFragmentByTag("login");
            }
        });
        hintDialog.show();
    }

    /**
     * 显示注册成功后的绑定提示框
     * */
    private void showBindAfbDialog() {
        // This reuses the same dialog instance as showHintLoginDialog and replaces its title, text
        // and listener.
        if (hintDialog == null) {
            hintDialog = new HintDialog(getActivity());
        }
        hintDialog.setTitle(getString(R.string.login_register_success));
        hintDialog.setText(getResources().getString(R.string.login_hint_bind_ok_pay));
        hintDialog.setTextLeft(getResources().getString(R.string.login_bind_right_now));
        hintDialog.setTextRight(getResources().getString(R.string.login_purchase_right_now));
        // Left starts the bind flow through jumpAfb, and right simply closes the registration
        // screen.
        hintDialog.setHintDialogClickListener(new HintDialog.HintDialogClickListener() {
            @Override
            public void onLeft() {
                jumpAfb();
            }

            @Override
            public void onRight() {
                finishFragment();
            }
        });
        hintDialog.show();
    }

    /**
     * 显示注册后的资源弹窗
     * */
    private void showRegisterPopup(@NonNull final ResUnitBean unitBean) {
        // The popup cannot be closed by tapping outside it, so it ends only through its own
        // buttons, each of which finishes the fragment.
        NiceDialog.init()
                .setLayoutId(R.layout.login_register_popup)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        SimpleDraweeView sdvResource = (SimpleDraweeView) holder.getConvertView().findViewById(R.id.sdv_resource);

                        // The image and the buy label keep their layout defaults when the resource
                        // gives no URL or description.
                        if (!TextUtils.isEmpty(unitBean.mediaUrl)) {
                            sdvResource.setImageURI(unitBean.mediaUrl);
                        }

                        TextView tvBind = (TextView) holder.getConvertView().findViewById(R.id.tv_bind);
                        TextView tvBuy = (TextView) holder.getConvertView().findViewById(R.id.tv_buy);
                        if (!TextUtils.isEmpty(unitBean.picDesc1)) {
                            tvBuy.setText(unitBean.picDesc1);
                        }
                        ImageView ivPopupCancel = (ImageView) holder.getConvertView().findViewById(R.id.iv_popup_cancel);
                        // Both the image and the buy label open the same resource target.
                        sdvResource.setOnClickListener(new AbstractNoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                jumpToResource(unitBean);
                            }
                        });

                        tvBind.setOnClickListener(new AbstractNoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                jumpAfb();
                            }
                        });

                        tvBuy.setOnClickListener(new AbstractNoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                jumpToResource(unitBean);
                            }
                        });

                        // The close icon dismisses the dialog and then finishes the fragment.
                        ivPopupCancel.setOnClickListener(new AbstractNoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                dialog.dismiss();
                                finishFragment();
                            }
                        });
                    }
                })
                .setOutCancel(false)
                .setDimAmount(0.7f)
                .show(getFragmentManager());
    }

    /**
     * 跳转到资源对应页面
     * @param unitBean unitBean
     * */
    private void jumpToResource(ResUnitBean unitBean) {
        try {
            // The bean is converted to JSON with Gson and then parsed into a JSONObject, because
            // the component call takes its parameters as a JSONObject.
            Gson gson = new Gson();
            String json = gson.toJson(unitBean);
            JSONObject jsonObject = new JSONObject(json);
            // The resource jump is an asynchronous component call, so the fragment finishes right
            // after it without waiting for a result.
            CC.obtainBuilder("ResourceJumpComponent")
                    .setContext(getContext())
                    .setActionName("resourceJump")
                    .setParams(jsonObject)
                    .build()
                    .callAsync();
        } catch (JSONException e) {
            //donothing
        }

        // The fragment finishes here even when the JSON conversion failed and no jump was made.
        finishFragment();
    }

    /**
     * 请求绑定页面地址并关闭当前页面
     * */
    private void jumpAfb() {
        // The bind URL request is sent before the fragment finishes; its answer arrives in
        // afterGetOkBindUrl.
        registerPresenter.requestGetOkBindUrl();
        finishFragment();
    }


    /**
     * Called with the result of requestCheckPhoneUnique: a unique number starts the SMS countdown,
     * and a taken one shows the go-to-login dialog.
     */
    @Override
    public void hindIfPhoneValid(boolean valid) {
        if (valid) {
            btnGetSmsCode.setStart(true);
        } else {
            showHintLoginDialog();
        }
    }

    @Override
    public void hintRegisterSuccess() {
        btnRegister.setAnimation(false);
        showShortToast(getResources().getString(R.string.login_register_success));
        // The phone number is stored as the member name, taken from the cached value that addText
        // last refreshed.
        SpUserInfo.getInstance().setMemberName(getContext(), phoneNum);

        // The host activity's serialNumber decides the next step: "000" asks for resource "7411"
        // (answered by onHaveResource or onNoResource), and any other value goes straight to the
        // bind dialog.
        if ("000".equals(((LoginOperateActivity) getActivity()).serialNumber)) {
            registerPresenter.requestResource("7411");
        } else {
            showBindAfbDialog();
        }

        //注册统计
        LoginSensorsUtil.trackRegister(getContext());
    }

    /**
     * A failure message from the presenter stops the button animation so the user can try again.
     */
    @Override
    public void hintMsg(String msg) {
        btnRegister.setAnimation(false);
        showShortToast(msg);
    }

    /**
     * Opens the returned bind URL in LoginWebActivity, using the same "params" JSON format as the
     * agreement page.
     */
    @Override
    public void afterGetOkBindUrl(String url) {
        JSONObject param = new JSONObject();
        try {
            param.put("webUrl", url);
            param.put("webTitle", "绑定");
            Intent intent = new Intent(getContext(), LoginWebActivity.class);
            intent.putExtra("params", param.toString());
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHaveResource(ResUnitBean unitBean) {
        showRegisterPopup(unitBean);
    }

    @Override
    public void onNoResource() {
        showBindAfbDialog();
    }

    /**
     * The validity check passed, so the registration is sent with the phone, password and SMS code
     * cached by addText.
     */
    @Override
    public void isValid() {
        registerPresenter.requestRegister(phoneNum, registerPwd, smsCode);
    }

    /**
     * The validity check failed, so the animation started in the submit handler is stopped and the
     * reason is shown.
     */
    @Override
    public void hindInvalid(String msg) {
        btnRegister.setAnimation(false);
        showShortToast(msg);
    }
}
