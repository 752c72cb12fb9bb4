/*
 * Shows an update prompt and passes the user's choice to a QhUpdateDialogListener that the caller
 * sets. The confirm and cancel buttons map to onDetermine and onCancel. With a listener present,
 * the back key also maps to onCancel. None of these paths dismisses the dialog, so the listener
 * has to close it.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class QhUpdateDialog extends Dialog implements View.OnClickListener {

    private QhUpdateDialogListener qhUpdateDialogListener;

    public QhUpdateDialog(Context context) {
        super(context, R.style.ProgressDialog);
        // Touches outside the window never close this dialog.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_layout);
        findViewById(R.id.determine).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }




    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);

        // Without a listener, button clicks are only traced.
        if (qhUpdateDialogListener != null) {
            if (v.getId() == R.id.cancel) {
                qhUpdateDialogListener.onCancel();
            }else if(v.getId() == R.id.determine){
                qhUpdateDialogListener.onDetermine();
            }
        }

        NBSEventTraceEngine.onClickEventExit();

    }

    public interface QhUpdateDialogListener{
        void onCancel();
        void onDetermine();
    }

    /**
     * onClick and onBackPressed read this field each time, so it can be set before or after the
     * dialog is shown.
     */
    public void setQhUpdateDialogListener(QhUpdateDialogListener qhUpdateDialogListener) {
        this.qhUpdateDialogListener = qhUpdateDialogListener;
    }

    /**
     * With a listener set, back becomes onCancel and the default cancel is skipped. Without one,
     * the superclass handles back.
     */
    @Override
    public void onBackPressed() {
        if (qhUpdateDialogListener!=null) {
            qhUpdateDialogListener.onCancel();
        } else {
            super.onBackPressed();
        }
    }
}
