/*
 * Passes a click on the pay type dialog's online option to the owning dialog's pay type listener
 * as onClickOnline, inside the trace engine's enter and exit hooks.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class  QhConfirmOrderPayTypeDialogOnlineClickListener implements View.OnClickListener {
        final QhConfirmOrderPayTypeDialog owner;

        QhConfirmOrderPayTypeDialogOnlineClickListener(QhConfirmOrderPayTypeDialog qhConfirmOrderPayTypeDialog) {
            owner = qhConfirmOrderPayTypeDialog;
        }

        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The listener is read from the owner at click time, so one set after construction is
            // honoured; with no listener, the click does nothing beyond the trace calls.
            if (owner.onClickPayTypeDialogListener != null)
                owner.onClickPayTypeDialogListener.onClickOnline(v);
            NBSEventTraceEngine.onClickEventExit();

        }
    }
