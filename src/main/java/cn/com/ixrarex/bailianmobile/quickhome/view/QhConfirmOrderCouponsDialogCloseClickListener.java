/*
 * Passes a click on the coupon dialog's close control to the owning dialog's button listener as
 * onClickClose, inside the trace engine's enter and exit hooks.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class QhConfirmOrderCouponsDialogCloseClickListener implements View.OnClickListener {
    final QhConfirmOrderCouponsDialog owner;

    QhConfirmOrderCouponsDialogCloseClickListener(QhConfirmOrderCouponsDialog qhConfirmOrderCouponsDialog) {
        owner = qhConfirmOrderCouponsDialog;
    }

    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The owner's listener field is read on every click, so a listener set after this object
        // is built still gets the click; while it is null, the click is only traced.
        if (owner.onClickCouponDialogButtonListener != null)
            owner.onClickCouponDialogButtonListener.onClickClose(v);
        NBSEventTraceEngine.onClickEventExit();

    }
}
