/*
 * Passes a click on the self-delivery tip dialog's OK control to the owner's button listener as
 * onClickOk, handing over the Dialog supplied at construction rather than the clicked view.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.app.Dialog;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;

class QhConfirmOrderSelfDeliveryTipDialogOkClickListener extends OnSingleClickListener {
    final QhConfirmOrderSelfDeliveryTipDialog owner;
    final Dialog dialog;

    QhConfirmOrderSelfDeliveryTipDialogOkClickListener(QhConfirmOrderSelfDeliveryTipDialog qhConfirmOrderSelfDeliveryTipDialog, Dialog dialog) {
        owner = qhConfirmOrderSelfDeliveryTipDialog;
        this.dialog = dialog;
    }

    @Override
    public void onSingleClick(View v) {
        // The listener is read when the click arrives; if it is null, nothing happens.
        if (owner.onClickDialogButtonListener != null)
            owner.onClickDialogButtonListener.onClickOk(dialog);
    }
}
