/*
 * Passes a click on the pay type dialog's cancel control to the owning dialog's pay type listener
 * as onClickCancel, inside the trace engine's enter and exit hooks.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class QhConfirmOrderPayTypeDialogCancelClickListener implements View.OnClickListener {
    final QhConfirmOrderPayTypeDialog owner;

    QhConfirmOrderPayTypeDialogCancelClickListener(QhConfirmOrderPayTypeDialog qhConfirmOrderPayTypeDialog) {
        owner = qhConfirmOrderPayTypeDialog;
    }

    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The owner's field is read on each click, so a listener attached later still receives it;
        // when the field is null the click is only traced.
        if (owner.onClickPayTypeDialogListener != null)
            owner.onClickPayTypeDialogListener.onClickCancel(v);
        NBSEventTraceEngine.onClickEventExit();

    }
}
