/*
 * Passes a click on the message dialog's OK control to the owner's button listener as onClickOk,
 * handing over the Dialog given at construction.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.app.Dialog;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class QhMessageDialogOkClickListener implements View.OnClickListener {
    final QhMessageDialog owner;
    final Dialog dialog;

    QhMessageDialogOkClickListener(QhMessageDialog qhMessageDialog, Dialog dialog) {
        owner = qhMessageDialog;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The listener is read on each click; a null value leaves only the trace calls.
        if (owner.onClickDialogButtonListener != null)
            owner.onClickDialogButtonListener.onClickOk(dialog);
        NBSEventTraceEngine.onClickEventExit();

    }
}
