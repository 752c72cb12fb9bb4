/*
 * Passes a click on the message dialog's cancel control to the owner's button listener as
 * onClickCancel, handing over the Dialog given at construction.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.app.Dialog;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class QhMessageDialogCancelClickListener implements View.OnClickListener {
    final QhMessageDialog owner;
    final Dialog dialog;

    QhMessageDialogCancelClickListener(QhMessageDialog qhMessageDialog, Dialog dialog) {
        owner = qhMessageDialog;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The listener is read on each click; while it is null, the click is only traced.
        if (owner.onClickDialogButtonListener != null)
            owner.onClickDialogButtonListener.onClickCancel(dialog);
        NBSEventTraceEngine.onClickEventExit();

    }
}
