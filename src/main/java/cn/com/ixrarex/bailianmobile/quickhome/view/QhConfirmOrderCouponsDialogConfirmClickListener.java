/*
 * Passes a click on the coupon dialog's confirm control to the owning dialog's button listener as
 * onClickConfirm, inside the trace engine's enter and exit hooks.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class QhConfirmOrderCouponsDialogConfirmClickListener implements View.OnClickListener {
    final QhConfirmOrderCouponsDialog owner;

    QhConfirmOrderCouponsDialogConfirmClickListener(QhConfirmOrderCouponsDialog qhConfirmOrderCouponsDialog) {
        owner = qhConfirmOrderCouponsDialog;
    }

    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The listener is looked up again on each click rather than stored here, so replacing it
        // on the owner takes effect at once; a null listener leaves only the tracing.
        if (owner.onClickCouponDialogButtonListener != null)
            owner.onClickCouponDialogButtonListener.onClickConfirm(v);
        NBSEventTraceEngine.onClickEventExit();

    }
}
