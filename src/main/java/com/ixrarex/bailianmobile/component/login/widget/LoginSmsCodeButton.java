/*
 * A resend-SMS-code button with a countdown. Tapping the text calls the listener only while the
 * clickable flag is set. setStart runs a CountDownTimer whose ticks clear that flag and show the
 * seconds left. onFinish and setCancel restore the default label, the flag and the counter, and
 * setTime rebuilds the timer with a new length.
 */
package com.ixrarex.bailianmobile.component.login.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarex.bailianmobile.component.login.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class LoginSmsCodeButton extends LinearLayout {
    private TextView tv;
    /**
     * Countdown length in milliseconds, 60 000 by default; now is the seconds counter shown on
     * screen, so it starts at 60.
     */
    private int time = 60 * 1000;
    private int now = time / 1000;
    private CountDownTimer cTimer;
    private boolean clickable = true;
    private SMSClickListener smsClickListener;

    public LoginSmsCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LoginSmsCodeButton(Context context) {
        super(context);
        init();
    }

    public LoginSmsCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.login_sms_code_button, this);
        tv = (TextView) findViewById(R.id.bl_sms_code_tv);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The clickable field, not the View's own clickable state, decides whether a tap
                // reaches the listener.
                if (smsClickListener != null && clickable) {
                    smsClickListener.onSMSClick();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        createTimer();
    }

    private void createTimer() {
        // The timer length is taken from time when the timer is built, and it ticks once per
        // second. Each tick decrements now and shows it.
        cTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                clickable = false;
                // now drops by one per tick and ignores millisUntilFinished; from 60, the first
                // tick shows 59.
                now--;
                tv.setText(String.format(getContext().getString(R.string.login_hint_sms_resent), String.valueOf(now)));
            }

            @Override
            public void onFinish() {
                // setCancel already resets the label, the flag and the counter.
                setCancel(true);
                clickable = true;
                now = time / 1000;
            }
        };
    }

    public int getTime() {
        return time;
    }

    /**
     * Takes milliseconds and keeps whole seconds in now, e.g. 90 500 gives 90. The running timer
     * is cancelled and rebuilt, but the label keeps its last countdown text.
     */
    public void setTime(int time) {
        this.time = time;
        this.now = time / 1000;
        cTimer.cancel();
        clickable = true;
        createTimer();
    }

    public SMSClickListener getSmsClickListener() {
        return smsClickListener;
    }

    public void setSmsClickListener(SMSClickListener smsClickListener) {
        this.smsClickListener = smsClickListener;
    }

    @Override
    public boolean isClickable() {
        return clickable;
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setStart(boolean start) {
        // Passing false does nothing; the countdown starts from the current value of now.
        if (start) {
            tv.setTextColor(Color.parseColor("#999999"));
            cTimer.start();
        }
    }

    public void setCancel(boolean cancel) {
        // Stops the timer and restores the default label and state; passing false does nothing.
        if (cancel) {
            cTimer.cancel();
            tv.setTextColor(Color.parseColor("#999999"));
            tv.setText(getContext().getString(R.string.login_get_sms_code));
            clickable = true;
            now = time / 1000;
        }
    }

    public interface SMSClickListener {
        void onSMSClick();
    }
}
