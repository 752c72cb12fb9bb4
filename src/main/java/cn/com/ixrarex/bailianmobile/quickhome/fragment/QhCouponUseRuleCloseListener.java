/*
 * Click handler for the close control of a coupon-use-rule dialog. It passes the dialog to the
 * fragment's onClickCouponUseRuleListener and does nothing when no listener is set.
 */
package cn.com.ixrarex.bailianmobile.quickhome.fragment;

import android.app.Dialog;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;

class QhCouponUseRuleCloseListener extends OnSingleClickListener {
    final QhCouponUseRuleFragment fragment;
    final Dialog dialog;

    QhCouponUseRuleCloseListener(QhCouponUseRuleFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onSingleClick(View v) {
        // The listener is read at click time, not when this handler is built, so a listener set
        // later is still used.
        if (fragment.onClickCouponUseRuleListener != null) {
            fragment.onClickCouponUseRuleListener.onClickClose(dialog);
        }
    }
}
