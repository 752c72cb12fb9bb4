/*
 * A labelled input row: an EditText with a floating label, a clear button and an optional
 * password-visibility toggle. A text watcher shows the clear button while text exists and passes
 * each change to an optional listener. Focus changes show or hide the soft keyboard and, when the
 * field is empty, animate the label up and smaller or back down. The isPassword, isPhone and
 * isVerificationCode methods set the input type, the length limit and the isPassWord flag that the
 * toggle flips; hint and length come from XML attributes and are applied in onFinishInflate.
 */
package com.ixrarex.bailianmobile.component.login.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.util.UnitUtil;

import com.ixrarex.bailianmobile.component.login.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class LoginCustomEditText extends LinearLayout implements View.OnClickListener {
    private ImageView ivIfPweVisibleImg;
    private FrameLayout fltDeleteContent;
    private FrameLayout fltIfPwdVisible;
    private EditText etContent;
    private boolean isPassWord = false;
    private TextView tvName;

    /**
     * Horizontal slide for the raised label, set in setHint to minus 10% of the label's measured
     * width. With the default centre pivot, scaling to 0.8 moves the left edge in by 10% of the
     * width, and this slide moves it back.
     */
    private float translationX;

    private static final String TAG = "LoginCustomEditText";

    private LoginEditTextFocusChangeListener changeListener;
    private LoginEditAddTextChangeListener addTextChangeListener;
    /**
     * Created on the constructing thread and used only to delay onFocusDismiss by 200 ms.
     */
    private Handler handler = new Handler();
    private InputMethodManager inputManager;
    private String hint;
    /**
     * Only the two-argument constructor reads the XML attributes; the other constructors leave
     * hint null and maxLength 0.
     */
    private int maxLength;

    public LoginCustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoginCustomEditText);
        hint = a.getString(R.styleable.LoginCustomEditText_hint);
        // Falls back to 40 characters when the maxText attribute is absent.
        maxLength = a.getInt(R.styleable.LoginCustomEditText_maxText,40);
        a.recycle();
        init();
    }

    public LoginCustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LoginCustomEditText(Context context) {
        super(context);
        init();
    }

    private void init() {

        LayoutInflater.from(getContext()).inflate(R.layout.login_custom_edittext, this);
        ivIfPweVisibleImg = (ImageView) findViewById(R.id.iv_if_pwd_visible_img);
        fltDeleteContent = (FrameLayout) findViewById(R.id.flt_delete_content);
        fltIfPwdVisible = (FrameLayout) findViewById(R.id.flt_if_pwd_visible);
        etContent = (EditText) findViewById(R.id.et_content);
        tvName = (TextView) findViewById(R.id.tv_name);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String editString = s.toString();
                // On empty text the clear button turns INVISIBLE and keeps its space; losing focus
                // hides it with GONE instead.
                if (TextUtils.isEmpty(editString)) {
                    fltDeleteContent.setVisibility(INVISIBLE);
                } else {
                    if (fltDeleteContent.getVisibility() != VISIBLE) {
                        fltDeleteContent.setVisibility(VISIBLE);
                    }
                }

                // The listener gets the EditText after every change, including setText and the
                // clear button.
                if (addTextChangeListener != null) {
                    addTextChangeListener.addText(etContent);
                }
            }
        });

        etContent.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!TextUtils.isEmpty(etContent.getText().toString())) {
                        fltDeleteContent.setVisibility(VISIBLE);
                    }

                    LoginCustomEditText.this.inputManager.showSoftInput(etContent, 0);

                    // The label moves only when the field is empty; when text exists it has
                    // already been raised.
                    if (TextUtils.isEmpty(etContent.getText().toString())) {
                        animatorFocusObtain();
                    }

                    if (changeListener != null) {
                        changeListener.onFocusObtain(v);
                    }
                } else {
                    fltDeleteContent.setVisibility(GONE);
                    LoginCustomEditText.this.inputManager.hideSoftInputFromWindow(etContent.getWindowToken(), 0);

                    if (TextUtils.isEmpty(etContent.getText().toString())) {
                        animatorFocusDismiss();
                    }

                    // The callback is posted 200 ms after focus is lost and is never cancelled, so
                    // it still fires if focus comes back within that time.
                    if (changeListener != null) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                changeListener.onFocusDismiss(v);
                            }
                        }, 200);
                    }
                }
            }
        });

        fltIfPwdVisible.setOnClickListener(this);
        fltDeleteContent.setOnClickListener(this);
        // The focus listener uses inputManager, and focus can only change after init returns, so
        // it is set in time.
        inputManager =
                (InputMethodManager) etContent.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);

    }

    /**
     * Lowers the label from -90 px to its rest position, scales it from 0.8 back to 1 and slides
     * it from its current translationX to 0, all together over 500 ms.
     */
    protected void animatorFocusDismiss() {
        ObjectAnimator translationY = ObjectAnimator.ofFloat(tvName, "translationY", -90.0f, 0);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(tvName, "scaleX", 0.8f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(tvName, "scaleY", 0.8f, 1f);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(tvName, "translationX", 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationY, scaleX, scaleY, translationX);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * Raises the label 90 px, shrinks it to 80% and slides it by translationX, which stays 0 until
     * setHint has run.
     */
    protected void animatorFocusObtain() {
        ObjectAnimator translationY = ObjectAnimator.ofFloat(tvName, "translationY", 0, -90.0f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(tvName, "scaleX", 1f, 0.8f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(tvName, "scaleY", 1f, 0.8f);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(tvName, "translationX", 0,
                this.translationX);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationY, scaleX, scaleY, translationX);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * 设置editText 是否是密码
     */
    public void isPassword(boolean isPassword) {
        // Starting masked sets isPassWord, so the toggle's first click reveals the text; the
        // non-password mode uses the email-address variation.
        isPassWord = isPassword;
        if (isPassword) {
            etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            fltIfPwdVisible.setVisibility(VISIBLE);
            ivIfPweVisibleImg.setBackgroundResource(R.drawable.login_not_show_pwd);
        } else {
            etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            fltIfPwdVisible.setVisibility(GONE);
        }
    }

    public void isPhone(boolean isPhone) {
        // Phone mode limits input to 11 characters and uses the phone keypad; passing false keeps
        // any length limit already set.
        isPassWord = isPhone;
        if (isPhone) {
            setMaxText(11);
            etContent.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            etContent.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        fltIfPwdVisible.setVisibility(GONE);
    }

    /**
     * 设置editText是否是验证码
     */
    @SuppressLint("NewApi")
    public void isVerificationCode(boolean isVerificationCode) {
        // Verification-code mode limits input to 6 characters and pads the clear button's end by
        // 122 dp; passing false resets neither the limit nor the padding.
        isPassWord = isVerificationCode;
        if (isVerificationCode) {
            setMaxText(6);
            fltDeleteContent.setPaddingRelative(0, 0, UnitUtil.dip2px(122), 0);
            etContent.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            etContent.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        fltIfPwdVisible.setVisibility(GONE);
    }

    /**
     * 设置输入框可以输入的最大文本长度
     */
    public void setMaxText(int size) {
        // Replaces every existing filter, so only this length limit applies afterwards.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(size)});
    }

    public void setChangeListener(LoginEditTextFocusChangeListener changeListener) {
        this.changeListener = changeListener;
    }


    public void setHint(String text) {
        tvName.setText(text);

        // UNSPECIFIED specs measure the label at its natural width, apart from the layout's
        // constraints.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tvName.measure(w, h);
        // For example, a 150 px label gives a translationX of -15 px.
        translationX = tvName.getMeasuredWidth() * 0.10f * (-1);
    }

    public void setTextCursorColor(String color) {
    }

    public String getText() {
        return etContent.getText().toString();
    }

    public void setText(String str) {
        // Text set from code never receives focus, so the label is raised here when the field was
        // empty.
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            animatorFocusObtain();
        }
        etContent.setText(str);
    }

    public void setAddTextChangeListener(LoginEditAddTextChangeListener addTextChangeListener) {
        this.addTextChangeListener = addTextChangeListener;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (v.getId() == R.id.flt_delete_content) {
            // An unfocused field gets no focus callback, so the label is lowered here; clearing
            // the text then fires the watcher, which hides the clear button and notifies the
            // listener.
            if (!etContent.isFocused()) {
                animatorFocusDismiss();
            }
            tvName.setTextColor(Color.parseColor("#cccccc"));
            etContent.setText("");
        } else if (v.getId() == R.id.flt_if_pwd_visible) {
            // Visible text uses the email-address variation with the show icon, and masked text
            // uses the password variation.
            if (isPassWord) {
                isPassWord = false;
                ivIfPweVisibleImg.setBackgroundResource(R.drawable.login_show_pwd);
                etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            } else {
                isPassWord = true;
                ivIfPweVisibleImg.setBackgroundResource(R.drawable.login_not_show_pwd);
                etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Leaves the password shown, the same state one toggle click gives from masked.
     */
    public void visiblePassWord() {
        isPassWord = false;
        ivIfPweVisibleImg.setBackgroundResource(R.drawable.login_show_pwd);
        etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    public void doEditTextFocusable() {
        etContent.setFocusable(true);
        etContent.setFocusableInTouchMode(true);
        etContent.requestFocus();
        // The cursor goes to the trimmed length, so for "abc  " it lands at 3, before the trailing
        // spaces.
        etContent.setSelection(etContent.getText().toString().trim().length());
    }

    @Override
    protected void onFinishInflate() {
        // Children exist by now, so the XML hint can be measured and the length limit applied.
        super.onFinishInflate();
        setHint(hint);
        setMaxText(maxLength);
    }

    public boolean isKeyboard() {
        // True when the input method currently treats this EditText as its active view.
        return inputManager.isActive(etContent);
    }

    public void setTextNull() {
        // Clears the text and lowers the label whether or not the field has focus.
        etContent.setText("");
        animatorFocusDismiss();
    }

    public interface LoginEditTextFocusChangeListener {
        void onFocusObtain(View v);

        void onFocusDismiss(View v);
    }

    public interface LoginEditAddTextChangeListener {
        void addText(EditText et);
    }
}
