/*
 * Turns the dialog's cancel event into onClickCancel on the owner's button listener, the same
 * callback the cancel button listener calls, with the cancelled DialogInterface as argument.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.content.DialogInterface;

class QhMessageDialogCancelListener implements DialogInterface.OnCancelListener {
    final QhMessageDialog owner;

    QhMessageDialogCancelListener(QhMessageDialog qhMessageDialog) {
        owner = qhMessageDialog;
    }

    public void onCancel(DialogInterface dialog) {
        if (owner.onClickDialogButtonListener != null)
            owner.onClickDialogButtonListener.onClickCancel(dialog);
    }
}
