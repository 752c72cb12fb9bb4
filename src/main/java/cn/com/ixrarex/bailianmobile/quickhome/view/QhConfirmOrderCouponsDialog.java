/*
 * Bottom sheet that lists the confirm-order coupons in a RecyclerView. The coupon list comes in
 * through newInstance and goes by reference to the adapter. Close and confirm taps are wired to
 * click-handler objects built around this dialog. The caller supplies
 * OnClickCouponDialogButtonListener through the setter.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhConfirmOrderCouponsAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCouponContentData;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.DialogQhConfirmOrderCouponsBinding;

import com.bl.sdk.view.dialog.fragmentdialog.AbstractFragmentDialog;

import java.util.ArrayList;

/**
 * 确认订单页选择优惠券弹窗. Rows toggle their coupon's selected flag in the list passed in, so the
 * caller reads the choice from its own list when confirm is tapped.
 */
public class QhConfirmOrderCouponsDialog extends AbstractFragmentDialog<DialogQhConfirmOrderCouponsBinding> {

    /**
     * Package-private, and null until setOnClickCouponDialogButtonListener is called.
     */
    OnClickCouponDialogButtonListener onClickCouponDialogButtonListener;
    private ArrayList<QhCouponContentData> couponList = new ArrayList<>();

    public static QhConfirmOrderCouponsDialog newInstance(ArrayList<QhCouponContentData> couponList) {
        QhConfirmOrderCouponsDialog dialog = new QhConfirmOrderCouponsDialog();
        // A null list keeps the empty default, so init shows the no-coupon state instead of
        // failing on isEmpty.
        if (couponList != null) {
            dialog.couponList = couponList;
        }
        return dialog;
    }

    public void setOnClickCouponDialogButtonListener(OnClickCouponDialogButtonListener listener) {
        this.onClickCouponDialogButtonListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_qh_confirm_order_coupons;
    }

    @Override
    protected void init() {
        // Drives the layout's available or empty state: true for any non-empty list, whatever the
        // coupons themselves contain.
        mBinding.setHasAvailableCoupon(!couponList.isEmpty());
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerview.setAdapter(new QhConfirmOrderCouponsAdapter(getActivity(), couponList));
        mBinding.ivClose.setOnClickListener(new QhConfirmOrderCouponsDialogCloseClickListener(this));
        mBinding.tvCouponConfirm.setOnClickListener(new QhConfirmOrderCouponsDialogConfirmClickListener(this));
        // Pushes the hasAvailableCoupon value into the views now rather than on the next frame.
        mBinding.executePendingBindings();
    }

    @Override
    protected void setWindowLayoutParam(WindowManager.LayoutParams params, Window win) {
        // A full-width sheet, as tall as its content, pinned to the bottom of the screen.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public interface OnClickCouponDialogButtonListener {
        void onClickConfirm(View v);

        void onClickClose(View v);
    }
}
