/*
 * Centered tip dialog built from its data-binding layout, with a single wired button. The caller
 * sets the listener before showing it. Nothing else is bound, so init does no work.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.DialogQhConfirmOrderSelfDeliveryTipBinding;

import com.bl.sdk.view.dialog.fragmentdialog.AbstractFragmentDialog;

/**
 * 到店自提提示弹窗: shown when the user picks self pickup; OK goes to the listener with the dialog.
 */
public class QhConfirmOrderSelfDeliveryTipDialog extends AbstractFragmentDialog<DialogQhConfirmOrderSelfDeliveryTipBinding> {

    OnClickDialogButtonListener onClickDialogButtonListener;

    public void setOnClickDialogButtonListener(OnClickDialogButtonListener listener) {
        this.onClickDialogButtonListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // mBinding is used only after super.onCreateDialog returns, and the OK handler receives
        // the same Dialog that is returned and shown.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        mBinding.tvOk.setOnClickListener(new QhConfirmOrderSelfDeliveryTipDialogOkClickListener(this, dialog));
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_qh_confirm_order_self_delivery_tip;
    }

    /**
     * There are no arguments or bound values, so there is nothing to set up.
     */
    @Override
    protected void init() {
    }

    @Override
    protected void setWindowLayoutParam(WindowManager.LayoutParams params, Window win) {
        // Centered and sized to its content in both directions.
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public interface OnClickDialogButtonListener {
        void onClickOk(Dialog dialog);
    }
}
