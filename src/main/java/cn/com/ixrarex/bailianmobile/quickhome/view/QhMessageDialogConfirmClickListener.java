/*
 * Passes a click on the message dialog's confirm control to the owner's button listener as
 * onClickOk, handing over the Dialog given at construction.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.app.Dialog;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class QhMessageDialogConfirmClickListener implements View.OnClickListener {
    final QhMessageDialog owner;
    final Dialog dialog;

    QhMessageDialogConfirmClickListener(QhMessageDialog qhMessageDialog, Dialog dialog) {
        owner = qhMessageDialog;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // This calls onClickOk, the same callback the OK listener uses, so the receiver cannot
        // tell these two buttons apart by the call.
        if (owner.onClickDialogButtonListener != null)
            owner.onClickDialogButtonListener.onClickOk(dialog);
        NBSEventTraceEngine.onClickEventExit();

    }
}
