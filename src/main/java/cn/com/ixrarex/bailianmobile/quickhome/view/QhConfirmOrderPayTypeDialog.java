/*
 * Bottom sheet offering online payment or cancel, built by hand in onCreateDialog rather than from
 * a binding. Each button gets a click-handler object that holds this fragment. The caller sets
 * OnClickPayTypeDialogListener before the buttons are tapped.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.com.ixrarex.bailianmobile.quickhome.R;

/**
 * 确认订单页选择支付方式弹窗: online payment or cancel, both reported to the listener.
 */
public class QhConfirmOrderPayTypeDialog extends DialogFragment {

    OnClickPayTypeDialogListener onClickPayTypeDialogListener;

    public void setOnClickPayTypeDialogListener(OnClickPayTypeDialogListener listener) {
        this.onClickPayTypeDialogListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The QhDialog style themes the dialog, and the view is inflated with a null parent
        // because the Dialog, not an existing view tree, hosts it.
        Dialog dialog = new Dialog(getActivity(), R.style.QhDialog);
        View view = View.inflate(getActivity(), R.layout.dialog_qh_confirm_order_pay_type, null);
        view.findViewById(R.id.tv_pay_online).setOnClickListener(new QhConfirmOrderPayTypeDialogOnlineClickListener(this));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new QhConfirmOrderPayTypeDialogCancelClickListener(this));
        dialog.setContentView(view);
        Window win = dialog.getWindow();
        // getWindow can return null, so the bottom, full-width placement is applied only when a
        // window exists. setAttributes must be called for the changed params to take effect.
        if (win != null) {
            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            win.setAttributes(params);
        }
        return dialog;
    }

    public interface OnClickPayTypeDialogListener {
        void onClickOnline(View v);

        void onClickCancel(View v);
    }
}
