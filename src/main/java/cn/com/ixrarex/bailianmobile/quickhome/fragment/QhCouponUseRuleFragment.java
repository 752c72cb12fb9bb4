/*
 * Shows a rule dialog whose title and message come from the fragment arguments and are filled into
 * a data-binding layout on a dialog with the QhDialog style. The close button gets a
 * QhCouponUseRuleCloseListener built from this fragment and the dialog. onStop reports to whatever
 * listener was set through setOnClickCouponUseRuleListener.
 */
package cn.com.ixrarex.bailianmobile.quickhome.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.FragmentQhCouponUseRuleBinding;

/**
 * 优惠券使用规则弹窗: a title and the rule text, closed through the listener.
 */
public class QhCouponUseRuleFragment extends DialogFragment {
    private static final String KEY_TITLE = "title";
    private static final String KEY_MSG = "msg";

    OnClickCouponUseRuleListener onClickCouponUseRuleListener;

    /**
     * Title and message go into the arguments bundle rather than fields, so they are still there
     * when the framework re-creates the fragment.
     */
    public static QhCouponUseRuleFragment newInstance(String title, String msg) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MSG, msg);
        QhCouponUseRuleFragment fragment = new QhCouponUseRuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnClickCouponUseRuleListener(OnClickCouponUseRuleListener onClickCouponUseRuleListener) {
        this.onClickCouponUseRuleListener = onClickCouponUseRuleListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.QhDialog);
        FragmentQhCouponUseRuleBinding binding = FragmentQhCouponUseRuleBinding.inflate(LayoutInflater.from(getActivity()));
        Bundle args = getArguments();
        // Without arguments the bound title and message are left unset.
        if (args != null) {
            binding.setTitle(args.getString(KEY_TITLE));
            binding.setMsg(args.getString(KEY_MSG));
        }
        // Applies the bound values at once, so the texts are already in the views when the dialog
        // is first shown.
        binding.executePendingBindings();
        binding.ibClose.setOnClickListener(new QhCouponUseRuleCloseListener(this, dialog));
        dialog.setContentView(binding.getRoot());
        return dialog;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs each time the fragment stops, which includes when the dialog fragment is dismissed;
        // with no listener set nothing is reported.
        if (onClickCouponUseRuleListener != null) {
            onClickCouponUseRuleListener.onDialogStop();
        }
    }

    public interface OnClickCouponUseRuleListener {
        void onClickClose(Dialog dialog);

        void onDialogStop();
    }
}
