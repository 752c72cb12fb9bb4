/*
 * Builds a centered confirm dialog from fragment arguments. newInstance packs the title, message,
 * button labels and hasCancel flag into a Bundle, and init copies them into the data-binding
 * variables. onCreateDialog wires all three buttons to handler objects that hold this fragment and
 * the Dialog. onActivityCreated adds a listener for when the dialog is cancelled. The caller must
 * set OnClickDialogButtonListener before any of these events happen.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.DialogQhMessageBinding;

import com.bl.sdk.view.dialog.fragmentdialog.AbstractFragmentDialog;

/**
 * Message dialog with a title, a message and either cancel + ok buttons or one confirm button.
 * The buttons and a cancel (back) go to OnClickDialogButtonListener, which closes the dialog.
 */
public class QhMessageDialog extends AbstractFragmentDialog<DialogQhMessageBinding> {
    /**
     * Bundle keys shared by newInstance and init; renaming a key on only one side breaks the
     * hand-off.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_MSG = "msg";
    private static final String KEY_CANCEL = "cancel";
    private static final String KEY_OK = "ok";
    private static final String KEY_HAS_CANCEL = "hasCancel";

    OnClickDialogButtonListener onClickDialogButtonListener;

    /**
     * A dialog with both the cancel and the ok button.
     */
    public static QhMessageDialog newInstance(String title, String msg, String cancel, String ok) {
        return newInstance(title, msg, cancel, ok, true);
    }

    /**
     * hasCancel false shows only one button, labelled ok, in place of the cancel + ok pair.
     */
    public static QhMessageDialog newInstance(String title, String msg, String cancel, String ok, boolean hasCancel) {
        // Fragment arguments are restored when the fragment is re-created, unlike plain fields, so
        // the texts survive a configuration change.
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MSG, msg);
        args.putString(KEY_CANCEL, cancel);
        args.putString(KEY_OK, ok);
        args.putBoolean(KEY_HAS_CANCEL, hasCancel);
        QhMessageDialog dialog = new QhMessageDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnClickDialogButtonListener(OnClickDialogButtonListener listener) {
        this.onClickDialogButtonListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Handlers go on all three buttons whatever hasCancel is.
        mBinding.tvCancel.setOnClickListener(new QhMessageDialogCancelClickListener(this, dialog));
        mBinding.tvOk.setOnClickListener(new QhMessageDialogOkClickListener(this, dialog));
        mBinding.tvConfirm.setOnClickListener(new QhMessageDialogConfirmClickListener(this, dialog));
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set after the fragment's own listener, which does nothing on cancel.
        if (getDialog() != null) {
            // Runs only when getDialog is non-null; it is null when the fragment is shown as an
            // embedded view rather than as a dialog.
            getDialog().setOnCancelListener(new QhMessageDialogCancelListener(this));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_qh_message;
    }

    @Override
    protected void init() {
        Bundle args = getArguments();
        // Without arguments, meaning the dialog was not made through newInstance, the binding
        // keeps its default values.
        if (args == null) {
            return;
        }
        mBinding.setTitle(args.getString(KEY_TITLE));
        mBinding.setMsg(args.getString(KEY_MSG));
        mBinding.setCancel(args.getString(KEY_CANCEL));
        mBinding.setOk(args.getString(KEY_OK));
        // When the flag is absent it defaults to true, the two-button form.
        mBinding.setHasCancel(args.getBoolean(KEY_HAS_CANCEL, true));
        // Applies the values to the views at once, so the first frame already shows the texts.
        mBinding.executePendingBindings();
    }

    @Override
    protected void setWindowLayoutParam(WindowManager.LayoutParams params, Window win) {
        // Centered and sized to its content.
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public interface OnClickDialogButtonListener {
        void onClickCancel(DialogInterface dialog);

        void onClickOk(DialogInterface dialog);
    }
}
