/*
 * Base click listener that runs onNoDoubleClick only when more than MIN_CLICK_DELAY_TIME
 * milliseconds have passed since the last click it let through. Subclasses implement
 * onNoDoubleClick instead of onClick.
 */
package com.bl.sdk;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Calendar;

@NBSInstrumented
public abstract class NoDoubleClickListener implements View.OnClickListener
{

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;
    
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The check is strictly greater, so clicks at 0 and 1000 ms let only the first through.
        // Ignored clicks do not restart the wait.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
    
    protected abstract void onNoDoubleClick(View v);
}
