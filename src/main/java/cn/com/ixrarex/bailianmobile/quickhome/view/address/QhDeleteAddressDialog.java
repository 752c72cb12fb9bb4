/*
 * Shows a centered, cancelable confirmation dialog for deleting an address. Its OK button notifies
 * the registered QhDeleteListener, and either button closes the dialog.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view.address;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.com.ixrarex.bailianmobile.quickhome.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class QhDeleteAddressDialog extends Dialog {

    private QhDeleteListener listener;

    public QhDeleteAddressDialog(Context context) {
        super(context, R.style.QhDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qh_address_delete_dialog);
        // Edits the window attributes to center the dialog and size it to its content. Touching
        // outside the dialog or pressing back also closes it, without calling onDelete.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        p.gravity = Gravity.CENTER;
        p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        initView();
    }

    private void initView() {
        findViewById(R.id.tv_address_delete_cancel).setOnClickListener(click);
        findViewById(R.id.tv_address_delete_ok).setOnClickListener(click);
    }

    /**
     * Shared handler for both buttons. Cancel only dismisses. OK calls onDelete, when a listener
     * is set, before dismissing, so the callback runs while the dialog is still showing.
     */
    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            if (v.getId() == R.id.tv_address_delete_cancel) {
                dismiss();
            } else if (v.getId() == R.id.tv_address_delete_ok) {
                if (listener != null) {
                    listener.onDelete();
                }
                dismiss();
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    public QhDeleteListener getL() {
        return listener;
    }

    /**
     * The handler reads this field at click time, so the listener can be set before or after the
     * dialog is shown.
     */
    public void setL(QhDeleteListener listener) {
        this.listener = listener;
    }

    public interface QhDeleteListener {

        void onDelete();
    }
}
