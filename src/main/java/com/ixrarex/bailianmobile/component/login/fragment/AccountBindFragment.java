/*
 * Drives a phone-binding screen where the user types a phone number, a locally drawn picture code
 * and an SMS code, and the presenter sends the bind request. onCreate parses the optional "params"
 * argument into themeData, and initView reads it for the logo and submit-button colour. addText
 * keeps phoneNum, smsCode and graphicCode in step with the three inputs, and the click handlers in
 * initListener read those fields rather than the views. Focus callbacks shrink and restore the
 * header using a shared pair of flags. The presenter reports back through hintLoginSuccess or
 * hintMsg.
 */
package com.ixrarex.bailianmobile.component.login.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.activity.LoginWebActivity;
import com.ixrarex.bailianmobile.component.login.bean.UserInfo;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IAccountBindView;
import com.ixrarex.bailianmobile.component.login.presenter.AccountBindPresenter;
import com.ixrarex.bailianmobile.component.login.presenter.LoginPresenter;
import com.ixrarex.bailianmobile.component.login.util.LoginCodeUtil;
import com.ixrarex.bailianmobile.component.login.util.LoginPhoneUtil;
import com.ixrarex.bailianmobile.component.login.util.LoginSensorsUtil;
import com.ixrarex.bailianmobile.component.login.widget.AbstractNoDoubleClickListener;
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
 * 账号绑定
 */
@NBSInstrumented
public class AccountBindFragment extends BaseFragment implements LoginCustomEditText.LoginEditTextFocusChangeListener, LoginCustomEditText.LoginEditAddTextChangeListener, IAccountBindView {

    private ImageView ivGraphicCode;
    private LoginCustomEditText etPhoneNum, etSmsCode, etGraphicCode;
    private LoginSmsCodeButton btnGetSmsCode;
    private LoginSubmitButton btnBind;
    private FrameLayout titleImg;
    /**
     * Exactly one of the pair is true at a time, starting with the full-size state; onFocusObtain
     * and onFocusDismiss flip both together so each shrink or restore animation runs once per
     * change instead of on every focus event.
     */
    private boolean isBigAnimator = true, isSmallAnimator = false;
    private TextView mtvOkTitle;
    /**
     * realCode is the lower-cased text of the picture code currently shown; the other three are
     * set only by addText, with graphicCode lower-cased too, so the submit comparison ignores
     * case. They stay null until the first text change.
     */
    private String realCode, phoneNum, smsCode, graphicCode;
    private AccountBindPresenter accountBindPresenter;
    private TextView tvAgreement;
    private CheckBox cbAgree;
    private LinearLayout lltBindOuter;
    private JSONObject themeData;

    /**
     * The bundle may carry a "params" JSON string, which onCreate reads as theme data.
     */
    public static AccountBindFragment newInstance(Bundle bundle) {
        AccountBindFragment fragment = new AccountBindFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String params = arguments.getString("params");
            try {
                if (!TextUtils.isEmpty(params)) {
                    // A malformed or empty string leaves themeData null, so the default logo and
                    // button colour are kept.
                    themeData = NBSJSONObjectInstrumentation.init(params);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_bind, container, false);
        // The presenter is built before initView and initListener, so the click handlers can use
        // it from the first click.
        accountBindPresenter = new AccountBindPresenter(getContext(), this);
        initView(view);
        initListener();
        return view;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        SimpleDraweeView sdvLogo = (SimpleDraweeView) view.findViewById(R.id.sdv_logo);
        // Each theme key is optional and applied only when present.
        if (themeData != null && themeData.has("logoUrl")) {
            sdvLogo.setImageURI(themeData.optString("logoUrl"));
        }
        btnGetSmsCode = (LoginSmsCodeButton) view.findViewById(R.id.get_sms);
        btnBind = (LoginSubmitButton) view.findViewById(R.id.login_bt);
        if (themeData != null && themeData.has("submitBtnColor")) {
            btnBind.setSubmitBtnColor(themeData.optString("submitBtnColor"));
        }
        etPhoneNum = (LoginCustomEditText) view.findViewById(R.id.user);
        etGraphicCode = (LoginCustomEditText) view.findViewById(R.id.verify_code);
        etSmsCode = (LoginCustomEditText) view.findViewById(R.id.password);
        titleImg = (FrameLayout) view.findViewById(R.id.title_img);
        mtvOkTitle = (TextView) view.findViewById(R.id.tv_ok_title);
        ivGraphicCode = (ImageView) view.findViewById(R.id.iv_graphic_code);
        tvAgreement = (TextView) view.findViewById(R.id.tv_bind_agreement);
        cbAgree = (CheckBox) view.findViewById(R.id.cb_agree);
        lltBindOuter = (LinearLayout) view.findViewById(R.id.llt_bind_outer);

        // Each input reports focus changes to onFocusObtain and onFocusDismiss, and text changes
        // to addText.
        etPhoneNum.isPhone(true);
        etPhoneNum.setChangeListener(this);
        etPhoneNum.setAddTextChangeListener(this);

        etSmsCode.isVerificationCode(true);
        etSmsCode.setAddTextChangeListener(this);
        etSmsCode.setChangeListener(this);

        etGraphicCode.setAddTextChangeListener(this);
        etGraphicCode.setChangeListener(this);

        // realCode is read right after the bitmap is drawn, and the tap handler keeps the same
        // order, so the stored code belongs to the picture on screen.
        ivGraphicCode.setImageBitmap(LoginCodeUtil.getInstance().createBitmap());
        realCode = LoginCodeUtil.getInstance().getCode().toLowerCase();

        // A stored user mobile, set afterwards, overrides this third-party mobile when both exist.
        String phoneNum = LoginPresenter.getThirdPartyMobile();
        if (!TextUtils.isEmpty(phoneNum))
            etPhoneNum.setText(phoneNum);

        UserInfo userInfo = SpUserInfo.getInstance().getUserInfo(getContext());
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getMobile())) {
            etPhoneNum.setText(userInfo.getMobile());
        }
    }

    private void initListener() {
        // Tapping the picture draws a new code and replaces realCode, so a code typed for the old
        // picture no longer matches on submit.
        ivGraphicCode.setOnClickListener(new AbstractNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ivGraphicCode.setImageBitmap(LoginCodeUtil.getInstance().createBitmap());
                realCode = LoginCodeUtil.getInstance().getCode().toLowerCase();

            }
        });
        // Opens the agreement page in the login web activity, passing URL, title and hideTitle as
        // one JSON string under "params".
        tvAgreement.setOnClickListener(new AbstractNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                JSONObject data = new JSONObject();
                try {
                    data.put("webUrl", "http://m.shop.example/h5-web/cms/shortcut/registAgreement/view.html");
                    data.put("webTitle", getResources().getString(R.string.login_register_agreement));
                    data.put("hideTitle", true);
                    Intent intent = new Intent(getContext(), LoginWebActivity.class);
                    intent.putExtra("params", NBSJSONObjectInstrumentation.toString(data));
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Checks the phoneNum field kept by addText: empty gives one toast, a number failing the
        // mobile check another, and only a valid number puts the button into its started state and
        // asks the presenter for a code.
        btnGetSmsCode.setSmsClickListener(new LoginSmsCodeButton.SMSClickListener() {
            @Override
            public void onSMSClick() {
                if (TextUtils.isEmpty(phoneNum)) {
                    showShortToast(getResources().getString(R.string.login_phone_num_empty));
                } else {
                    if (!LoginPhoneUtil.isMobileNO(phoneNum)) {
                        showShortToast(getResources().getString(R.string.login_phone_num_error));
                    } else {
                        btnGetSmsCode.setStart(true);
                        accountBindPresenter.requestSmsCode(phoneNum);
                    }
                }
            }
        });
        btnBind.setSubmitButtonClickListener(new LoginSubmitButton.SubmitButtonClickListener() {
            @Override
            public void onSubmitButtonClick() {
                // Checks run in order: the agreement box first, then the picture code against
                // realCode locally; the SMS code is only passed on to the presenter.
                if(cbAgree.isChecked()) {
                    if (graphicCode.equals(realCode)) {
                        accountBindPresenter.requestBindAfb(phoneNum, smsCode);
                    } else {
                        // On a mismatch a toast appears only when all three fields are filled;
                        // otherwise the tap does nothing.
                        if (!TextUtils.isEmpty(graphicCode) && !TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(smsCode)) {
                            showShortToast(getResources().getString(R.string.login_graphic_code_error));
                        }
                    }
                } else {
                    showShortToast(getResources().getString(R.string.login_require_agree));
                }
            }
        });
        // Tapping the outer area hides the keyboard for all three inputs; the body sits between
        // the click-tracing enter and exit calls.
        lltBindOuter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(etPhoneNum.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(etGraphicCode.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(etSmsCode.getWindowToken(), 0);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * With a stored member name, it fills the phone field and focus goes to the SMS code;
     * otherwise the phone field takes focus. The null check skips everything before the views are
     * bound.
     */
    public void doKeyboard() {
        if (etPhoneNum != null && etSmsCode != null) {
            if (TextUtils.isEmpty(SpUserInfo.getInstance().getMemberName(getContext()))) {
                etPhoneNum.doEditTextFocusable();
            } else {
                etPhoneNum.setText(SpUserInfo.getInstance().getMemberName(getContext()));
                etSmsCode.doEditTextFocusable();
            }
        }
    }

    @Override
    public void onFocusObtain(View v) {
        // Shrinks only while some input holds the keyboard; once isSmallAnimator is set, moving
        // focus between inputs does nothing more.
        if (etSmsCode.isKeyboard() || etPhoneNum.isKeyboard() || etGraphicCode.isKeyboard()) {
            if (!isSmallAnimator) {
                isSmallAnimator = true;
                isBigAnimator = false;

                ObjectAnimator oa = ObjectAnimator.ofFloat(titleImg, "scaleX", 1.0f, 0.7f);
                ObjectAnimator oa1 = ObjectAnimator.ofFloat(titleImg, "scaleY", 1.0f, 0.7f);
                View editLayout = getView().findViewById(R.id.edit_layout);
                // Moves up by the space freed at the header's bottom edge when it scales to 0.7
                // about its centre.
                ObjectAnimator oa2 = ObjectAnimator.ofFloat(editLayout, "translationY", editLayout.getTranslationY(), -titleImg.getHeight() * 0.15f);
                // The title rises by 20, in pixels as translationY uses, alongside the header
                // scaling from 1.0 to 0.7.
                ObjectAnimator oa3 = ObjectAnimator.ofFloat(mtvOkTitle, "translationY", mtvOkTitle.getTranslationY(), -20f);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(oa, oa1, oa2, oa3);
                // All four animations share one 500 ms run.
                animatorSet.setDuration(500);
                animatorSet.start();
            }
        }
    }

    @Override
    public void onFocusDismiss(View v) {
        // Restores only when no input holds the keyboard, reversing the shrink: scale 0.7 back to
        // 1.0, and both translations back to 0 from wherever they currently are.
        if (!etSmsCode.isKeyboard() && !etPhoneNum.isKeyboard() && !etGraphicCode.isKeyboard()) {
            if (!isBigAnimator) {
                isSmallAnimator = false;
                isBigAnimator = true;

                ObjectAnimator oa = ObjectAnimator.ofFloat(titleImg, "scaleX", 0.7f, 1.0f);
                ObjectAnimator oa1 = ObjectAnimator.ofFloat(titleImg, "scaleY", 0.7f, 1.0f);
                View editLayout = getView().findViewById(R.id.edit_layout);
                ObjectAnimator oa2 = ObjectAnimator.ofFloat(editLayout, "translationY", editLayout.getTranslationY(), 0f);
                ObjectAnimator oa3 = ObjectAnimator.ofFloat(mtvOkTitle, "translationY", mtvOkTitle.getTranslationY(), 0f);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(oa, oa1, oa2, oa3);
                animatorSet.setDuration(500);
                animatorSet.start();
            }
        }
    }

    @Override
    public void addText(EditText v) {
        // Runs for a change in any of the three inputs and re-reads all of them, whatever v is.
        phoneNum = etPhoneNum.getText();
        smsCode = etSmsCode.getText();
        graphicCode = etGraphicCode.getText().toLowerCase();
        // For example, phone and picture code filled but SMS code empty leaves the bind button
        // unable to click.
        if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(graphicCode) && !TextUtils.isEmpty(smsCode)) {
            btnBind.setCanClick(true);
        } else {
            btnBind.setCanClick(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume focus goes to the phone field when it is empty, otherwise to the SMS
        // code.
        if (TextUtils.isEmpty(etPhoneNum.getText())) {
            etPhoneNum.doEditTextFocusable();
        } else {
            etSmsCode.doEditTextFocusable();
        }
    }

    @Override
    public void hintLoginSuccess() {
        // Stops the button animation before the toast; finishFragment then hands the saved user
        // data back to the caller and closes the activity.
        btnBind.setAnimation(false);
        showShortToast(getResources().getString(R.string.login_login_success));
        LoginSensorsUtil.trackLogin(getContext());
        finishFragment();
    }

    @Override
    public void hintMsg(String msg) {
        // Every presenter message also stops the button animation; an empty msg shows no toast.
        btnBind.setAnimation(false);
        showShortToast(msg);
    }
}
