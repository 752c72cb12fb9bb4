/*
 * Custom submit button that inflates its own layout with a text label, a loading image and a
 * background container, and forwards clicks to a listener only while canClick is true.
 * startAnimation slides the label 100 pixels right over 300 ms and, once the slide ends, shows the
 * loading image spinning. stopAnimation slides the label back and then stops and hides the image.
 * The canClick, text and animation XML attributes are read only by the two-argument constructor
 * and applied in onFinishInflate through the public setters.
 */
package com.ixrarex.bailianmobile.component.login.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrarex.bailianmobile.component.login.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;

public class LoginSubmitButton extends LinearLayout{
    private static final String TAG = "LoginSubmitButton";
    private RelativeLayout rltSubmitButton;
    private TextView text;
    private ImageView loading;
    private WeakReference<Context> mContext;
    private String buttonText;
    /**
     * Gates click forwarding; it starts false, so clicks are ignored until the XML attribute or
     * setCanClick enables them.
     */
    private boolean canClick = false;
    private boolean isAnimation = false;
    private SubmitButtonClickListener submitButtonClickListener;

    public LoginSubmitButton(Context context) {
        super(context);
        mContext = new WeakReference<>(context);
        init();
    }

    public LoginSubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = new WeakReference<>(context);
        // Only this constructor reads the styled attributes; the one- and three-argument
        // constructors keep canClick false, buttonText null and isAnimation false.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoginSubmitButton);
        canClick = typedArray.getBoolean(R.styleable.LoginSubmitButton_canClick, false);
        buttonText = typedArray.getString(R.styleable.LoginSubmitButton_text);
        isAnimation = typedArray.getBoolean(R.styleable.LoginSubmitButton_animation, false);
        // Recycle only after every attribute has been read, since the TypedArray must not be used
        // afterwards.
        typedArray.recycle();
        init();
    }

    public LoginSubmitButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = new WeakReference<>(context);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's views as children, which is what lets
        // the findViewById calls below resolve them.
        LayoutInflater.from(getContext()).inflate(R.layout.login_submit_button, this);
        rltSubmitButton = (RelativeLayout) findViewById(R.id.rlt_submit_button);
        text = (TextView) findViewById(R.id.bl_submit_text);
        loading = (ImageView) findViewById(R.id.bl_submit_loading);
        // One listener covers the whole button; a click with no listener set, or with canClick
        // false, is dropped silently.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (submitButtonClickListener != null && canClick){
                    submitButtonClickListener.onSubmitButtonClick();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * 设置按钮文字
     * @param textStr
     */
    public void setText(String textStr){
        text.setText(textStr);
    }

    /**
     * 设置是否有动画
     * @param animation
     */
    public void setAnimation(boolean animation){
        // Each call starts a new animator, even if the button is already in the requested state.
        if (animation){
            startAnimation();
        }else {
            stopAnimation();
        }
    }

    /***
     * 开始显示loading
     */
    public void startAnimation(){
        // The label moves from 0 to 100 pixels along X in 300 ms, and the loading image appears
        // only after that slide has finished.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(text, "translationX", 0f, 100f);
        objectAnimator.setDuration(300);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                loading.setVisibility(VISIBLE);
                // The rotation is loaded fresh each time, and the linear interpolator keeps its
                // speed constant instead of easing at the ends.
                Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.login_rotate);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                loading.startAnimation(operatingAnim);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        objectAnimator.start();
    }

    /***
     * 结束显示loading
     */
    public void stopAnimation(){
        // The slide always starts from 100, so a label resting at 0 first jumps to 100 and then
        // slides back.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(text, "translationX", 100f, 0f);
        objectAnimator.setDuration(300);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The rotation is cleared before the image is hidden, so it does not keep running
                // on a gone view.
                loading.clearAnimation();
                loading.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        objectAnimator.start();
    }

    /***
     * 设置按钮文字颜色
     * @param color
     */
    public void setTextColor(int color){
        text.setTextColor(color);
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        // Color changes only when the value actually changes: opaque white when clickable, and
        // white with the 0x50 alpha prefix of the #AARRGGBB form when not.
        if (canClick != this.canClick){
            this.canClick = canClick;
            if (this.canClick){
                text.setTextColor(Color.parseColor("#FFFFFF"));
            }else {
                text.setTextColor(Color.parseColor("#50FFFFFF"));
            }
        }
    }


    /**
     * 设置按钮的背景颜色，参数为带#号的颜色字符串，如#FFFFFF
     * @param hexColor
     */
    public void setSubmitBtnColor(String hexColor){
        try {
            // This needs the container's background to be a GradientDrawable. A bad string such as
            // "FFFFFF" without the # makes parseColor throw; the exception is caught and logged,
            // and the background stays unchanged.
            GradientDrawable myGrad = (GradientDrawable)rltSubmitButton.getBackground();
            myGrad.setColor(Color.parseColor(hexColor));
        }catch (Exception e){
            Log.d(TAG, "颜色格式有误，是否忘记加#号？");
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setCanClick(canClick);
        // buttonText is null when the attribute was absent, and the TextView then shows no text.
        setText(buttonText);
        setAnimation(isAnimation);
    }

    /***
     * 设置按钮点击事件
     * @param submitButtonClickListener
     */
    public void setSubmitButtonClickListener(SubmitButtonClickListener submitButtonClickListener) {
        this.submitButtonClickListener = submitButtonClickListener;
    }

    /**
     * Single callback, invoked only for clicks accepted while canClick is true.
     */
    public interface SubmitButtonClickListener {
        void onSubmitButtonClick();
    }
}
