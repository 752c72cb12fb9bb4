/*
 * Filters rapid repeat clicks: onClick forwards to onNoDoubleClick only when more than one second
 * has passed since the last forwarded click. Every click, forwarded or not, is wrapped in the NBS
 * event-trace enter and exit calls.
 */
package com.ixrarex.bailianmobile.component.login.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Calendar;

/**
 * <p>防止点击事件触发两次</p>
 */

@NBSInstrumented
public abstract class AbstractNoDoubleClickListener implements View.OnClickListener {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // lastClickTime changes only on a forwarded click, so ignored clicks don't extend the
        // window; e.g. after a forwarded click at t, a click at t+800 is ignored, t+1000 is
        // ignored, and t+1001 is forwarded.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    protected abstract void onNoDoubleClick(View v);
}
